// Stand-in for the TableView library (not served by any registry): a table item with a filter keyword.
package com.evrencoskun.tableview.filter;

import androidx.annotation.NonNull;

public interface IFilterableModel {
    @NonNull
    String getFilterableKeyword();
}
