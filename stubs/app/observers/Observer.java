// Stand-in for a library DisposableEffect's registered observer (unidentified; compile-only).
package app.observers;

public class Observer {
}
