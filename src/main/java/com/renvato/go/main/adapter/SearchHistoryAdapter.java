/*
 * Shows each saved search term as a row and lets the user delete it with the row's delete icon. A
 * delete rewrites the comma-joined "search_history" preference without that term, removes the term
 * from the adapter's list and refreshes it. Once the list is empty, it tells the hosting
 * SearchActivity to hide its divider.
 */
package com.renvato.go.main.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.go.R;
import com.renvato.go.main.SearchActivity;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public SearchHistoryAdapter(List<String> data) {
    super(R.layout.item_search_history, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder baseViewHolder, String history) {
    // An empty or null term leaves the text view with whatever a recycled row showed before.
    if (!TextUtils.isEmpty(history)) {
      baseViewHolder.setText(R.id.tv_history_name, history);
    }
    baseViewHolder.setOnClickListener(
      R.id.iv_delete,
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (!TextUtils.isEmpty(history)) {
            // Rebuilds the stored string without any entry equal to history. For example "a,b,a"
            // with history "a" becomes "b". An entry that itself contains a comma cannot
            // round-trip through this split.
            String stored = SPUtils.getInstance().getString("search_history");
            if (!TextUtils.isEmpty(stored)) {
              String[] entries = stored.split(",");
              if (entries != null && entries.length > 0) {
                String newSearch = "";
                for (String item : entries) {
                  // 找到和当前要删除一样的数据就不加 跳过次循环
                  if (history.equals(item)) {
                    continue;
                  }
                  newSearch += (item + ",");
                }
                // Drops the trailing comma. For example, entries "a","b" with history "a" build
                // "b," and then "b". If every entry matched, newSearch stays empty and the empty
                // string is stored.
                if(!TextUtils.isEmpty(newSearch)){
                  newSearch = newSearch.substring(0, newSearch.length() - 1);
                }
                SPUtils.getInstance().put("search_history", newSearch);
              }
            }

            if (getData() != null && !TextUtils.isEmpty(history)) {
              // remove(Object) drops only the first equal element, while the stored string loses
              // every duplicate.
              getData().remove(history);
              notifyDataSetChanged();
            }
            // mContext must be a SearchActivity here, or this cast throws ClassCastException.
            if(getData() == null || getData().isEmpty()){
              ((SearchActivity)mContext).hideDividerView();
            }
          }
        }
      }
    );
  }
}
