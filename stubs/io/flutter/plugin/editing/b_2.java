// Stand-in for io.flutter.plugin.editing's b_2: told of a new seek mode.
package io.flutter.plugin.editing;

public interface b_2 {
    void onNewSeekMode(int mode);
}
