/*
 * Exposes the RecyclerView of activity_album as a final field, set once by the subclass
 * constructor from the inflated root.
 */
package com.camera.eight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.activity_album.
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {
  /**
   * Marked NonNull, which assumes the layout contains the recycleview id.
   */
  @NonNull
  public final RecyclerView recycleview;

  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleview = recycleview;
  }
}
