// Stand-in for an interface of io.flutter.plugin.editing: told of a new seek mode.
package io.flutter.plugin.editing;

public interface SeekModeListener {
    void onNewSeekMode(int mode);
}
