// Stand-in for TODO
package app.actions;

public class SpanStyle {
}
