/*
 * Holds one view for the scanner's owner.
 */
package scanner;

import android.view.View;

public final class Owner {
    public View view;
}
