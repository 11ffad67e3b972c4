// Stand-in for the NiceSpinner library (not served by any registry): a TextView that shows the
// selected item and, when tapped, a drop-down list of the items to choose from.
package org.angmarch.views

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.appcompat.widget.AppCompatTextView

class NiceSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var items: List<Any?> = emptyList()
    private var selectedIndex = 0
    private var listener: OnSpinnerItemSelectedListener? = null

    val selectedItem: Any?
        get() = items.getOrNull(selectedIndex)

    init {
        setOnClickListener { showDropDown() }
    }

    fun <T> attachDataSource(list: List<T>) {
        items = list
        setSelectedIndex(0)
    }

    fun setSelectedIndex(position: Int) {
        if (position in items.indices) {
            selectedIndex = position
            text = items[position].toString()
        }
    }

    fun getItemAtPosition(position: Int): Any? = items[position]

    fun setOnSpinnerItemSelectedListener(onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener?) {
        listener = onSpinnerItemSelectedListener
    }

    /** Selects [position] as a tap on that item of the drop-down does. */
    fun selectItem(position: Int) {
        setSelectedIndex(position)
        listener?.onItemSelected(this, this, position, position.toLong())
    }

    private fun showDropDown() {
        if (items.isEmpty()) return
        ListPopupWindow(context).apply {
            anchorView = this@NiceSpinner
            setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map { it.toString() }))
            setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
                dismiss()
                selectItem(position)
            })
            show()
        }
    }
}
