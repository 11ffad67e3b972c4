// Stand-in for the NiceSpinner library (not served by any registry): the item-selected callback.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
