/*
 * Attaches the views of a PtjobCreateActivity layout to the activity's fields and sends their
 * clicks to the activity, then detaches everything again on request. The constructor looks up each
 * view by id inside source, checks its type and assigns it to a field on target. For each tappable
 * row it also keeps the view in a private field and installs a click listener that calls
 * target.onViewClicked. unbind undoes this in three steps: it nulls the target's fields, removes
 * the listeners, and drops target. The expected order is one construction followed by at most one
 * unbind, because a second unbind throws.
 */
package com.talroria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talroria.ywkjee.R;

/**
 * The type parameter lets a subclass of PtjobCreateActivity be bound without a cast. Implementing
 * the ButterKnife Unbinder interface gives the owner one unbind call that releases every view
 * reference set up here.
 */
public class PtjobCreateActivity_ViewBinding<T extends PtjobCreateActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. A null value is the only marker that
   * the bindings were already cleared, and unbind checks it first.
   */
  protected T target;

  /**
   * Each private View field holds one clickable view, paired with it by the assignment in the
   * constructor. unbind nulls the activity's fields before it removes the listeners, so these
   * separate references are the only way it can still reach the views at that point.
   */
  private View view2131755177;

  private View view2131755610;

  private View view2131755807;

  private View view2131755811;

  private View view2131755815;

  private View view2131755819;

  private View view2131755626;

  private View view2131755662;

  private View view2131755646;

  private View view2131755823;

  private View view2131755827;

  private View view2131755832;

  private View view2131755831;

  private View view2131755618;

  private View view2131755836;

  private View view2131755840;

  private View view2131755674;

  private View view2131755682;

  private View view2131755844;

  /**
   * The last listener holder belongs to the frameLayout_anim view rather than to one of the
   * RelativeLayout rows. unbind still treats it like the others.
   */
  private View view2131755233;

  /**
   * Must run on the main thread, and source must contain every id listed below. Each required
   * lookup throws IllegalStateException if a view is absent, and the message uses the quoted field
   * description. A layout missing even one row therefore fails here at bind time instead of
   * causing a NullPointerException later in the activity.
   */
  @UiThread
  public PtjobCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference. Each clickable row needs the raw View twice: once for castView and
    // once for setOnClickListener. It also needs it a third time to store in the matching private
    // field.
    View view;
    // The Right and Input text views of each row are plain typed lookups with no listener. A tap
    // on them reaches onViewClicked only if it falls through to the enclosing RelativeLayout.
    target.textViewPositionNameRight = Utils.findRequiredViewAsType(source, R.id.textView_positionName_right, "field 'textViewPositionNameRight'", TextView.class);
    target.textViewPositionNameInput = Utils.findRequiredViewAsType(source, R.id.textView_positionName_input, "field 'textViewPositionNameInput'", TextView.class);
    // The description names both the field and the method. A missing view is therefore reported
    // against both the field assignment and the click binding.
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout. It throws
    // IllegalStateException with this description instead of failing later with a
    // ClassCastException.
    target.relativeLayoutPositionName = Utils.castView(view, R.id.relativeLayout_positionName, "field 'relativeLayoutPositionName'", RelativeLayout.class);
    // Stored before the listener is attached, so the view can always be found again by unbind once
    // the constructor completes.
    view2131755177 = view;
    // ButterKnife's DebouncingOnClickListener uses one enabled flag shared by all such listeners.
    // It clears the flag on a click and posts a re-enable to the main thread. If two rows are
    // tapped before that post runs, only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same onViewClicked with the tapped view. The activity must
        // tell the rows apart from p0, for example by its id, so giving two rows the same id would
        // make them indistinguishable.
        target.onViewClicked(p0);
      }
    });
    // The same three-step pattern repeats for each row: text views, the RelativeLayout with its
    // listener holder, and the listener. The order of these groups sets the order of the
    // assignments only. It does not affect which listener belongs to which view.
    target.textViewPositionSortRight = Utils.findRequiredViewAsType(source, R.id.textView_positionSort_right, "field 'textViewPositionSortRight'", TextView.class);
    target.textViewPositionSortInput = Utils.findRequiredViewAsType(source, R.id.textView_positionSort_input, "field 'textViewPositionSortInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort' and method 'onViewClicked'");
    target.relativeLayoutPositionSort = Utils.castView(view, R.id.relativeLayout_positionSort, "field 'relativeLayoutPositionSort'", RelativeLayout.class);
    view2131755610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionTermRight = Utils.findRequiredViewAsType(source, R.id.textView_positionTerm_right, "field 'textViewPositionTermRight'", TextView.class);
    target.textViewPositionTermInput = Utils.findRequiredViewAsType(source, R.id.textView_positionTerm_input, "field 'textViewPositionTermInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionTerm, "field 'relativeLayoutPositionTerm' and method 'onViewClicked'");
    target.relativeLayoutPositionTerm = Utils.castView(view, R.id.relativeLayout_positionTerm, "field 'relativeLayoutPositionTerm'", RelativeLayout.class);
    view2131755807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionStartTimeRight = Utils.findRequiredViewAsType(source, R.id.textView_positionStartTime_right, "field 'textViewPositionStartTimeRight'", TextView.class);
    target.textViewPositionStartTimeInput = Utils.findRequiredViewAsType(source, R.id.textView_positionStartTime_input, "field 'textViewPositionStartTimeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionStartTime, "field 'relativeLayoutPositionStartTime' and method 'onViewClicked'");
    target.relativeLayoutPositionStartTime = Utils.castView(view, R.id.relativeLayout_positionStartTime, "field 'relativeLayoutPositionStartTime'", RelativeLayout.class);
    view2131755811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionEndTimeRight = Utils.findRequiredViewAsType(source, R.id.textView_positionEndTime_right, "field 'textViewPositionEndTimeRight'", TextView.class);
    target.textViewPositionEndTimeInput = Utils.findRequiredViewAsType(source, R.id.textView_positionEndTime_input, "field 'textViewPositionEndTimeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionEndTime, "field 'relativeLayoutPositionEndTime' and method 'onViewClicked'");
    target.relativeLayoutPositionEndTime = Utils.castView(view, R.id.relativeLayout_positionEndTime, "field 'relativeLayoutPositionEndTime'", RelativeLayout.class);
    view2131755815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionTimeTableRight = Utils.findRequiredViewAsType(source, R.id.textView_positionTimeTable_right, "field 'textViewPositionTimeTableRight'", TextView.class);
    target.textViewPositionTimeTableInput = Utils.findRequiredViewAsType(source, R.id.textView_positionTimeTable_input, "field 'textViewPositionTimeTableInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionTimeTable, "field 'relativeLayoutPositionTimeTable' and method 'onViewClicked'");
    target.relativeLayoutPositionTimeTable = Utils.castView(view, R.id.relativeLayout_positionTimeTable, "field 'relativeLayoutPositionTimeTable'", RelativeLayout.class);
    view2131755819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the Nop row. Its listener holder is assigned here and cleared in unbind,
    // and both places must name the same private field.
    target.textViewPositionNopRight = Utils.findRequiredViewAsType(source, R.id.textView_positionNop_right, "field 'textViewPositionNopRight'", TextView.class);
    target.textViewPositionNopInput = Utils.findRequiredViewAsType(source, R.id.textView_positionNop_input, "field 'textViewPositionNopInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop' and method 'onViewClicked'");
    target.relativeLayoutPositionNop = Utils.castView(view, R.id.relativeLayout_positionNop, "field 'relativeLayoutPositionNop'", RelativeLayout.class);
    view2131755626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionSexRight = Utils.findRequiredViewAsType(source, R.id.textView_positionSex_right, "field 'textViewPositionSexRight'", TextView.class);
    target.textViewPositionSexInput = Utils.findRequiredViewAsType(source, R.id.textView_positionSex_input, "field 'textViewPositionSexInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex' and method 'onViewClicked'");
    target.relativeLayoutPositionSex = Utils.castView(view, R.id.relativeLayout_positionSex, "field 'relativeLayoutPositionSex'", RelativeLayout.class);
    view2131755662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionEduRight = Utils.findRequiredViewAsType(source, R.id.textView_positionEdu_right, "field 'textViewPositionEduRight'", TextView.class);
    target.textViewPositionEduInput = Utils.findRequiredViewAsType(source, R.id.textView_positionEdu_input, "field 'textViewPositionEduInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu' and method 'onViewClicked'");
    target.relativeLayoutPositionEdu = Utils.castView(view, R.id.relativeLayout_positionEdu, "field 'relativeLayoutPositionEdu'", RelativeLayout.class);
    view2131755646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionWageRight = Utils.findRequiredViewAsType(source, R.id.textView_positionWage_right, "field 'textViewPositionWageRight'", TextView.class);
    target.textViewPositionWageInput = Utils.findRequiredViewAsType(source, R.id.textView_positionWage_input, "field 'textViewPositionWageInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionWage, "field 'relativeLayoutPositionWage' and method 'onViewClicked'");
    target.relativeLayoutPositionWage = Utils.castView(view, R.id.relativeLayout_positionWage, "field 'relativeLayoutPositionWage'", RelativeLayout.class);
    view2131755823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionWageUnitRight = Utils.findRequiredViewAsType(source, R.id.textView_positionWageUnit_right, "field 'textViewPositionWageUnitRight'", TextView.class);
    target.textViewPositionWageUnitInput = Utils.findRequiredViewAsType(source, R.id.textView_positionWageUnit_input, "field 'textViewPositionWageUnitInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionWageUnit, "field 'relativeLayoutPositionWageUnit' and method 'onViewClicked'");
    target.relativeLayoutPositionWageUnit = Utils.castView(view, R.id.relativeLayout_positionWageUnit, "field 'relativeLayoutPositionWageUnit'", RelativeLayout.class);
    view2131755827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionWageWayRight = Utils.findRequiredViewAsType(source, R.id.textView_positionWageWay_right, "field 'textViewPositionWageWayRight'", TextView.class);
    target.textViewPositionWageWayInput = Utils.findRequiredViewAsType(source, R.id.textView_positionWageWay_input, "field 'textViewPositionWageWayInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionWageWay, "field 'relativeLayoutPositionWageWay' and method 'onViewClicked'");
    target.relativeLayoutPositionWageWay = Utils.castView(view, R.id.relativeLayout_positionWageWay, "field 'relativeLayoutPositionWageWay'", RelativeLayout.class);
    view2131755832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The private field names do not follow the order of the rows. The Area row is tied to
    // view2131755831 and the WageWay row to view2131755832 only by the assignments here, and
    // unbind must clear each one through the same name.
    target.textViewPositionAreaRight = Utils.findRequiredViewAsType(source, R.id.textView_positionArea_right, "field 'textViewPositionAreaRight'", TextView.class);
    target.textViewPositionAreaInput = Utils.findRequiredViewAsType(source, R.id.textView_positionArea_input, "field 'textViewPositionAreaInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionArea, "field 'relativeLayoutPositionArea' and method 'onViewClicked'");
    target.relativeLayoutPositionArea = Utils.castView(view, R.id.relativeLayout_positionArea, "field 'relativeLayoutPositionArea'", RelativeLayout.class);
    view2131755831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionAddressRight = Utils.findRequiredViewAsType(source, R.id.textView_positionAddress_right, "field 'textViewPositionAddressRight'", TextView.class);
    target.textViewPositionAddressInput = Utils.findRequiredViewAsType(source, R.id.textView_positionAddress_input, "field 'textViewPositionAddressInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress' and method 'onViewClicked'");
    target.relativeLayoutPositionAddress = Utils.castView(view, R.id.relativeLayout_positionAddress, "field 'relativeLayoutPositionAddress'", RelativeLayout.class);
    view2131755618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the Coordinate row. Like the others, a missing text view or a wrongly typed
    // container throws before any later row is bound, which leaves earlier rows already assigned
    // on target.
    target.textViewPositionCoordinateRight = Utils.findRequiredViewAsType(source, R.id.textView_positionCoordinate_right, "field 'textViewPositionCoordinateRight'", TextView.class);
    target.textViewPositionCoordinateInput = Utils.findRequiredViewAsType(source, R.id.textView_positionCoordinate_input, "field 'textViewPositionCoordinateInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionCoordinate, "field 'relativeLayoutPositionCoordinate' and method 'onViewClicked'");
    target.relativeLayoutPositionCoordinate = Utils.castView(view, R.id.relativeLayout_positionCoordinate, "field 'relativeLayoutPositionCoordinate'", RelativeLayout.class);
    view2131755836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionContentRight = Utils.findRequiredViewAsType(source, R.id.textView_positionContent_right, "field 'textViewPositionContentRight'", TextView.class);
    target.textViewPositionContentInput = Utils.findRequiredViewAsType(source, R.id.textView_positionContent_input, "field 'textViewPositionContentInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionContent, "field 'relativeLayoutPositionContent' and method 'onViewClicked'");
    target.relativeLayoutPositionContent = Utils.castView(view, R.id.relativeLayout_positionContent, "field 'relativeLayoutPositionContent'", RelativeLayout.class);
    view2131755840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionContactsRight = Utils.findRequiredViewAsType(source, R.id.textView_positionContacts_right, "field 'textViewPositionContactsRight'", TextView.class);
    target.textViewPositionContactsInput = Utils.findRequiredViewAsType(source, R.id.textView_positionContacts_input, "field 'textViewPositionContactsInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts' and method 'onViewClicked'");
    target.relativeLayoutPositionContacts = Utils.castView(view, R.id.relativeLayout_positionContacts, "field 'relativeLayoutPositionContacts'", RelativeLayout.class);
    view2131755674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewPositionPhoneRight = Utils.findRequiredViewAsType(source, R.id.textView_positionPhone_right, "field 'textViewPositionPhoneRight'", TextView.class);
    target.textViewPositionPhoneInput = Utils.findRequiredViewAsType(source, R.id.textView_positionPhone_input, "field 'textViewPositionPhoneInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone' and method 'onViewClicked'");
    target.relativeLayoutPositionPhone = Utils.castView(view, R.id.relativeLayout_positionPhone, "field 'relativeLayoutPositionPhone'", RelativeLayout.class);
    view2131755682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Telephone row is the last RelativeLayout row. From here on the constructor binds views
    // that do not follow the row pattern.
    target.textViewPositionTelephoneRight = Utils.findRequiredViewAsType(source, R.id.textView_positionTelephone_right, "field 'textViewPositionTelephoneRight'", TextView.class);
    target.textViewPositionTelephoneInput = Utils.findRequiredViewAsType(source, R.id.textView_positionTelephone_input, "field 'textViewPositionTelephoneInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_positionTelephone, "field 'relativeLayoutPositionTelephone' and method 'onViewClicked'");
    target.relativeLayoutPositionTelephone = Utils.castView(view, R.id.relativeLayout_positionTelephone, "field 'relativeLayoutPositionTelephone'", RelativeLayout.class);
    view2131755844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // frameLayout_anim has no paired Right or Input text views, and it must be a FrameLayout
    // rather than a RelativeLayout. Its clicks still go to the shared onViewClicked, so that
    // method has to handle this id as well as the rows.
    view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    view2131755233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textViewDrop is bound last and has no listener. In unbind it is only nulled and needs no
    // private holder.
    target.textViewDrop = Utils.findRequiredViewAsType(source, R.id.textView_drop, "field 'textViewDrop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and all the assignments below act on the same
    // activity.
    T target = this.target;
    // A null target means unbind already ran, so the call fails fast instead of dereferencing null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every activity field the constructor set, in the same order. Code in the activity that
    // touches these fields after unbind gets null, so it must not run after this point.
    target.textViewPositionNameRight = null;
    target.textViewPositionNameInput = null;
    target.relativeLayoutPositionName = null;
    target.textViewPositionSortRight = null;
    target.textViewPositionSortInput = null;
    target.relativeLayoutPositionSort = null;
    target.textViewPositionTermRight = null;
    target.textViewPositionTermInput = null;
    target.relativeLayoutPositionTerm = null;
    target.textViewPositionStartTimeRight = null;
    target.textViewPositionStartTimeInput = null;
    target.relativeLayoutPositionStartTime = null;
    target.textViewPositionEndTimeRight = null;
    target.textViewPositionEndTimeInput = null;
    target.relativeLayoutPositionEndTime = null;
    target.textViewPositionTimeTableRight = null;
    target.textViewPositionTimeTableInput = null;
    target.relativeLayoutPositionTimeTable = null;
    target.textViewPositionNopRight = null;
    target.textViewPositionNopInput = null;
    target.relativeLayoutPositionNop = null;
    target.textViewPositionSexRight = null;
    target.textViewPositionSexInput = null;
    target.relativeLayoutPositionSex = null;
    target.textViewPositionEduRight = null;
    target.textViewPositionEduInput = null;
    target.relativeLayoutPositionEdu = null;
    target.textViewPositionWageRight = null;
    target.textViewPositionWageInput = null;
    target.relativeLayoutPositionWage = null;
    target.textViewPositionWageUnitRight = null;
    target.textViewPositionWageUnitInput = null;
    target.relativeLayoutPositionWageUnit = null;
    target.textViewPositionWageWayRight = null;
    target.textViewPositionWageWayInput = null;
    target.relativeLayoutPositionWageWay = null;
    target.textViewPositionAreaRight = null;
    target.textViewPositionAreaInput = null;
    target.relativeLayoutPositionArea = null;
    target.textViewPositionAddressRight = null;
    target.textViewPositionAddressInput = null;
    target.relativeLayoutPositionAddress = null;
    target.textViewPositionCoordinateRight = null;
    target.textViewPositionCoordinateInput = null;
    target.relativeLayoutPositionCoordinate = null;
    target.textViewPositionContentRight = null;
    target.textViewPositionContentInput = null;
    target.relativeLayoutPositionContent = null;
    target.textViewPositionContactsRight = null;
    target.textViewPositionContactsInput = null;
    target.relativeLayoutPositionContacts = null;
    target.textViewPositionPhoneRight = null;
    target.textViewPositionPhoneInput = null;
    target.relativeLayoutPositionPhone = null;
    target.textViewPositionTelephoneRight = null;
    target.textViewPositionTelephoneInput = null;
    target.relativeLayoutPositionTelephone = null;
    target.frameLayoutAnim = null;
    target.textViewDrop = null;

    // Listeners are removed through the private holders because the activity's fields are already
    // null. This drops the anonymous listener that captures target, so the views no longer keep
    // the activity reachable through a click handler.
    view2131755177.setOnClickListener(null);
    // Nulling the holder after removing its listener leaves this object with no view references.
    // Calling it again would throw at the check above, not here.
    view2131755177 = null;
    view2131755610.setOnClickListener(null);
    view2131755610 = null;
    view2131755807.setOnClickListener(null);
    view2131755807 = null;
    view2131755811.setOnClickListener(null);
    view2131755811 = null;
    view2131755815.setOnClickListener(null);
    view2131755815 = null;
    view2131755819.setOnClickListener(null);
    view2131755819 = null;
    view2131755626.setOnClickListener(null);
    view2131755626 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
    view2131755646.setOnClickListener(null);
    view2131755646 = null;
    // Same for the Wage row. Every holder assigned in the constructor is cleared exactly once
    // here, and a holder added to one place but not the other would either leak a listener or
    // throw a NullPointerException.
    view2131755823.setOnClickListener(null);
    view2131755823 = null;
    view2131755827.setOnClickListener(null);
    view2131755827 = null;
    view2131755832.setOnClickListener(null);
    view2131755832 = null;
    view2131755831.setOnClickListener(null);
    view2131755831 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    view2131755836.setOnClickListener(null);
    view2131755836 = null;
    view2131755840.setOnClickListener(null);
    view2131755840 = null;
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
    view2131755682.setOnClickListener(null);
    view2131755682 = null;
    view2131755844.setOnClickListener(null);
    view2131755844 = null;
    // The frame layout's listener is cleared last, matching the order in which it was bound after
    // the rows.
    view2131755233.setOnClickListener(null);
    view2131755233 = null;

    // Cleared last, after every view is released. This is the state the check at the top of unbind
    // relies on to reject a second call.
    this.target = null;
  }
}
