// Stand-in for the drawn shape argument of library draw lambdas (unidentified Compose drawing type).
package drawing;

public class Draw {
}
