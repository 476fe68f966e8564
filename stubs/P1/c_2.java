// Stand-in for an unidentified type passed through an identity lambda (LambdaDispatcher kind 18).
package P1;

public final class c_2 {
}
