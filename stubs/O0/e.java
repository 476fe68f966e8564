// Stand-in for the type of LambdaDispatcher's kind-9 constructor argument (a Compose ui-text Saver; unidentified).
package O0;

public final class e {
}
