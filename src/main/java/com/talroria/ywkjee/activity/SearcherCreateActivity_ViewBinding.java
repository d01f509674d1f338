/*
 * Wires the views of an inflated layout into the fields of a SearcherCreateActivity and routes
 * their clicks to it. The constructor looks up each view by id under the given root, stores it on
 * the activity, and gives every tappable row a debounced listener that calls the activity's
 * onViewClicked. unbind must run at most once, after the constructor; it nulls the activity's
 * fields and detaches every listener that was set. A second unbind throws instead of silently
 * doing nothing.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

/**
 * Holds bindings for one target instance; the target type may be a subclass of the activity, so
 * the same wiring applies to it.
 */
public class SearcherCreateActivity_ViewBinding<T extends SearcherCreateActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect that the bindings
   * were already released.
   */
  protected T target;

  /**
   * Each of these private View fields keeps the exact view that received a click listener, so
   * unbind can clear that listener. This holds even if the activity later replaces or nulls its
   * own field. There are fourteen of them, one per clickable view.
   */
  private View viewSearcherAddress;

  private View viewSearcherSort;

  private View viewSearcherEdu;

  private View viewSearcherSex;

  private View viewSearcherPhoto;

  private View viewSearcherExp;

  private View viewSearcherAge;

  private View viewSearcherAddressNow;

  private View viewSearcherHometown;

  private View viewSearcherKeyword;

  private View viewSearcherTime;

  private View viewSearcherName;

  private View viewFrameAnim;

  private View viewSearcherDelete;

  /**
   * Must be called on the main thread, since it reads the view tree and installs listeners. Any
   * required id absent from source, or bound to a view of another class, makes the Utils lookup
   * throw, so the layout and these ids must stay in step.
   */
  @UiThread
  public SearcherCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted description strings end up in the exception message when a lookup fails, so it
    // names the field that could not be bound.
    target.textViewSearcherAddressRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherAddress_right, "field 'textViewSearcherAddressRight'", TextView.class);
    target.textViewSearcherAddressInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherAddress_input, "field 'textViewSearcherAddressInput'", TextView.class);
    // The row is fetched as a plain View first and cast separately, because the same object serves
    // both as the typed field and as the listener holder kept in viewSearcherAddress.
    View view = Utils.findRequiredView(source, R.id.relativeLayout_searcherAddress, "field 'relativeLayoutSearcherAddress' and method 'onViewClicked'");
    target.relativeLayoutSearcherAddress = Utils.castView(view, R.id.relativeLayout_searcherAddress, "field 'relativeLayoutSearcherAddress'", RelativeLayout.class);
    viewSearcherAddress = view;
    // The anonymous listener captures target, so the view indirectly holds the activity until
    // unbind removes this listener. The debouncing base class drops further clicks until it
    // re-enables itself after the current click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so one handler can tell rows apart by id. Tapping the
        // address row arrives with p0.getId() equal to R.id.relativeLayout_searcherAddress.
        target.onViewClicked(p0);
      }
    });
    // Every row from here through the name row follows the same three-step pattern. Two text views
    // are bound, then the row layout is bound and stored, and finally the row gets a listener
    // forwarding to onViewClicked(View).
    target.textViewSearcherSortRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherSort_right, "field 'textViewSearcherSortRight'", TextView.class);
    target.textViewSearcherSortInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherSort_input, "field 'textViewSearcherSortInput'", TextView.class);
    // The local view variable is reused for each clickable row, and each value is copied into its
    // own private field before the next reassignment.
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherSort, "field 'relativeLayoutSearcherSort' and method 'onViewClicked'");
    target.relativeLayoutSearcherSort = Utils.castView(view, R.id.relativeLayout_searcherSort, "field 'relativeLayoutSearcherSort'", RelativeLayout.class);
    viewSearcherSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherEduRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherEdu_right, "field 'textViewSearcherEduRight'", TextView.class);
    target.textViewSearcherEduInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherEdu_input, "field 'textViewSearcherEduInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherEdu, "field 'relativeLayoutSearcherEdu' and method 'onViewClicked'");
    target.relativeLayoutSearcherEdu = Utils.castView(view, R.id.relativeLayout_searcherEdu, "field 'relativeLayoutSearcherEdu'", RelativeLayout.class);
    viewSearcherEdu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherSexRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherSex_right, "field 'textViewSearcherSexRight'", TextView.class);
    target.textViewSearcherSexInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherSex_input, "field 'textViewSearcherSexInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherSex, "field 'relativeLayoutSearcherSex' and method 'onViewClicked'");
    target.relativeLayoutSearcherSex = Utils.castView(view, R.id.relativeLayout_searcherSex, "field 'relativeLayoutSearcherSex'", RelativeLayout.class);
    viewSearcherSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherPhotoRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherPhoto_right, "field 'textViewSearcherPhotoRight'", TextView.class);
    target.textViewSearcherPhotoInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherPhoto_input, "field 'textViewSearcherPhotoInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherPhoto, "field 'relativeLayoutSearcherPhoto' and method 'onViewClicked'");
    target.relativeLayoutSearcherPhoto = Utils.castView(view, R.id.relativeLayout_searcherPhoto, "field 'relativeLayoutSearcherPhoto'", RelativeLayout.class);
    viewSearcherPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherExpRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherExp_right, "field 'textViewSearcherExpRight'", TextView.class);
    target.textViewSearcherExpInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherExp_input, "field 'textViewSearcherExpInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherExp, "field 'relativeLayoutSearcherExp' and method 'onViewClicked'");
    target.relativeLayoutSearcherExp = Utils.castView(view, R.id.relativeLayout_searcherExp, "field 'relativeLayoutSearcherExp'", RelativeLayout.class);
    viewSearcherExp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherAgeRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherAge_right, "field 'textViewSearcherAgeRight'", TextView.class);
    target.textViewSearcherAgeInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherAge_input, "field 'textViewSearcherAgeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherAge, "field 'relativeLayoutSearcherAge' and method 'onViewClicked'");
    target.relativeLayoutSearcherAge = Utils.castView(view, R.id.relativeLayout_searcherAge, "field 'relativeLayoutSearcherAge'", RelativeLayout.class);
    viewSearcherAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views for this row are named Now while the row layout is named AddressNow; the ids
    // pair them only by their position in this block.
    target.textViewSearcherNowRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherNow_right, "field 'textViewSearcherNowRight'", TextView.class);
    target.textViewSearcherNowInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherNow_input, "field 'textViewSearcherNowInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherAddressNow, "field 'relativeLayoutSearcherAddressNow' and method 'onViewClicked'");
    target.relativeLayoutSearcherAddressNow = Utils.castView(view, R.id.relativeLayout_searcherAddressNow, "field 'relativeLayoutSearcherAddressNow'", RelativeLayout.class);
    viewSearcherAddressNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherHometownRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherHometown_right, "field 'textViewSearcherHometownRight'", TextView.class);
    target.textViewSearcherHometownInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherHometown_input, "field 'textViewSearcherHometownInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherHometown, "field 'relativeLayoutSearcherHometown' and method 'onViewClicked'");
    target.relativeLayoutSearcherHometown = Utils.castView(view, R.id.relativeLayout_searcherHometown, "field 'relativeLayoutSearcherHometown'", RelativeLayout.class);
    viewSearcherHometown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherKeywordRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherKeyword_right, "field 'textViewSearcherKeywordRight'", TextView.class);
    target.textViewSearcherKeywordInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherKeyword_input, "field 'textViewSearcherKeywordInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherKeyword, "field 'relativeLayoutSearcherKeyword' and method 'onViewClicked'");
    target.relativeLayoutSearcherKeyword = Utils.castView(view, R.id.relativeLayout_searcherKeyword, "field 'relativeLayoutSearcherKeyword'", RelativeLayout.class);
    viewSearcherKeyword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherTimeRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherTime_right, "field 'textViewSearcherTimeRight'", TextView.class);
    target.textViewSearcherTimeInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherTime_input, "field 'textViewSearcherTimeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherTime, "field 'relativeLayoutSearcherTime' and method 'onViewClicked'");
    target.relativeLayoutSearcherTime = Utils.castView(view, R.id.relativeLayout_searcherTime, "field 'relativeLayoutSearcherTime'", RelativeLayout.class);
    viewSearcherTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherNameRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherName_right, "field 'textViewSearcherNameRight'", TextView.class);
    target.textViewSearcherNameInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherName_input, "field 'textViewSearcherNameInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherName, "field 'relativeLayoutSearcherName' and method 'onViewClicked'");
    target.relativeLayoutSearcherName = Utils.castView(view, R.id.relativeLayout_searcherName, "field 'relativeLayoutSearcherName'", RelativeLayout.class);
    viewSearcherName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This animation frame has no text views of its own, but it still reports clicks through the
    // same onViewClicked(View) handler as the rows.
    view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    viewFrameAnim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iconDelete is bound for display only and gets no listener, so no private copy of it is kept.
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcher_delete, "field 'relativeLayoutSearcherDelete' and method 'onViewClicked'");
    target.relativeLayoutSearcherDelete = Utils.castView(view, R.id.relativeLayout_searcher_delete, "field 'relativeLayoutSearcherDelete'", RelativeLayout.class);
    viewSearcherDelete = view;
    // Unlike the other thirteen listeners, this one calls the no-argument onViewClicked overload.
    // The activity therefore cannot receive the delete row's view here, and it handles this tap in
    // a separate method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The search button and the bottom layout are assigned without listeners here, so unbind only
    // nulls these two fields and has no listener to detach.
    target.buttonSearcherSearch = Utils.findRequiredViewAsType(source, R.id.button_searcher_search, "field 'buttonSearcherSearch'", Button.class);
    target.relativeLayoutSearcherBottom = Utils.findRequiredViewAsType(source, R.id.relativeLayout_searcher_bottom, "field 'relativeLayoutSearcherBottom'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, otherwise the activity's fields
   * and the listeners installed above stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the body keep working with the target while this.target is cleared only at
    // the very end.
    T target = this.target;
    // Calling unbind twice fails here, before any field is touched, so a duplicate call cannot hit
    // the null private view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all 41 activity fields the constructor assigned, so the activity stops referencing
    // the view hierarchy after it is torn down.
    target.textViewSearcherAddressRight = null;
    target.textViewSearcherAddressInput = null;
    target.relativeLayoutSearcherAddress = null;
    target.textViewSearcherSortRight = null;
    target.textViewSearcherSortInput = null;
    target.relativeLayoutSearcherSort = null;
    target.textViewSearcherEduRight = null;
    target.textViewSearcherEduInput = null;
    target.relativeLayoutSearcherEdu = null;
    target.textViewSearcherSexRight = null;
    target.textViewSearcherSexInput = null;
    target.relativeLayoutSearcherSex = null;
    target.textViewSearcherPhotoRight = null;
    target.textViewSearcherPhotoInput = null;
    target.relativeLayoutSearcherPhoto = null;
    target.textViewSearcherExpRight = null;
    target.textViewSearcherExpInput = null;
    target.relativeLayoutSearcherExp = null;
    target.textViewSearcherAgeRight = null;
    target.textViewSearcherAgeInput = null;
    target.relativeLayoutSearcherAge = null;
    target.textViewSearcherNowRight = null;
    target.textViewSearcherNowInput = null;
    target.relativeLayoutSearcherAddressNow = null;
    target.textViewSearcherHometownRight = null;
    target.textViewSearcherHometownInput = null;
    target.relativeLayoutSearcherHometown = null;
    target.textViewSearcherKeywordRight = null;
    target.textViewSearcherKeywordInput = null;
    target.relativeLayoutSearcherKeyword = null;
    target.textViewSearcherTimeRight = null;
    target.textViewSearcherTimeInput = null;
    target.relativeLayoutSearcherTime = null;
    target.textViewSearcherNameRight = null;
    target.textViewSearcherNameInput = null;
    target.relativeLayoutSearcherName = null;
    target.frameLayoutAnim = null;
    target.iconDelete = null;
    target.relativeLayoutSearcherDelete = null;
    target.buttonSearcherSearch = null;
    target.relativeLayoutSearcherBottom = null;

    // Removing each listener breaks the chain from the view to the listener to the captured
    // target. Without this step, a view that outlives the activity would keep the activity
    // reachable.
    viewSearcherAddress.setOnClickListener(null);
    viewSearcherAddress = null;
    viewSearcherSort.setOnClickListener(null);
    viewSearcherSort = null;
    viewSearcherEdu.setOnClickListener(null);
    viewSearcherEdu = null;
    viewSearcherSex.setOnClickListener(null);
    viewSearcherSex = null;
    viewSearcherPhoto.setOnClickListener(null);
    viewSearcherPhoto = null;
    viewSearcherExp.setOnClickListener(null);
    viewSearcherExp = null;
    viewSearcherAge.setOnClickListener(null);
    viewSearcherAge = null;
    viewSearcherAddressNow.setOnClickListener(null);
    viewSearcherAddressNow = null;
    viewSearcherHometown.setOnClickListener(null);
    viewSearcherHometown = null;
    viewSearcherKeyword.setOnClickListener(null);
    viewSearcherKeyword = null;
    viewSearcherTime.setOnClickListener(null);
    viewSearcherTime = null;
    viewSearcherName.setOnClickListener(null);
    viewSearcherName = null;
    viewFrameAnim.setOnClickListener(null);
    viewFrameAnim = null;
    // The delete row is detached the same way, even though its listener calls a different
    // overload.
    viewSearcherDelete.setOnClickListener(null);
    viewSearcherDelete = null;

    // Setting this to null last marks the bindings as released, which is exactly what the check at
    // the top of unbind tests on any later call.
    this.target = null;
  }
}
