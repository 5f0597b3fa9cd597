package helpers;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.SearchView;

/**
 * Styles a screen's SearchView so its query text and hint read on the coloured bar.
 */
public final class SearchViewHelper {

    private SearchViewHelper() {
    }

    public static void setupSearchView(Context context, SearchView searchView) {
        // The query field is the framework's own EditText inside the SearchView.
        int searchTextId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        EditText searchText = searchView.findViewById(searchTextId);
        searchText.setTextColor(Color.WHITE);
        searchText.setHintTextColor(Color.LTGRAY);
    }
}
