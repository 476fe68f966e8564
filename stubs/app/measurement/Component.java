// Stand-in for gms-measurement's component base (a part of the runtime; host = the runtime).
package app.measurement;

public abstract class Component {
    public Object host;
}
