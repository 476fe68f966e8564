// Stand-in for Compose's DisposableEffectResult (dispose is run()).
package app.bridge;

public interface MapTypeToken {
    void run();
}
