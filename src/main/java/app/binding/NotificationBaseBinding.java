/*
 * Holds typed references to a notification screen's views: a RecyclerView, a NestedScrollView, a
 * SwipeRefreshLayout, a back ImageView and a LinearLayout, each set once by a subclass
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NotificationBaseBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final NestedScrollView notificationScroll;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * All five arguments differ in type, so passing two of them in swapped order fails to compile
   * instead of binding the wrong view.
   */
  public NotificationBaseBinding(Object _bindingComponent, View _root,
      RecyclerView notificationList, NestedScrollView notificationScroll, ImageView backButton,
      LinearLayout noDataLayout, SwipeRefreshLayout swipeRefresh) {
    // No observable local fields are tracked here.
    super(_bindingComponent, _root, 0);
    this.notificationList = notificationList;
    this.notificationScroll = notificationScroll;
    this.backButton = backButton;
    this.noDataLayout = noDataLayout;
    this.swipeRefresh = swipeRefresh;
  }
}
