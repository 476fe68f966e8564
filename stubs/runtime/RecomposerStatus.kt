// Stand-in for Compose's Recomposer.State under FunctionAdapter's name (the same enum as app.bridge.ChannelState).
package runtime

typealias RecomposerStatus = app.bridge.ChannelState
