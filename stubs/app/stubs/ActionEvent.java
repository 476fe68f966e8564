// Stand-in for the unidentified parameter type of ActionStub (bodies lost).
package app.stubs;

public final class ActionEvent {
}
