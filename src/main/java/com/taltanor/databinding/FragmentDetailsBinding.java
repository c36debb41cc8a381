/*
 * Holds typed references to the views of the fragment_details layout, so callers use fields
 * instead of repeated findViewById calls. A caller gets an instance from inflate, which inflates
 * the layout and hands its root to bind, or from bind directly on a hierarchy that is already
 * inflated. bind resolves each required id in a fixed order and wraps two sub-views in their own
 * binding types. It then passes everything to the private constructor, which stores each reference
 * in a final field. Nothing changes after construction. getRoot and the public root field expose
 * the same ConstraintLayout.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.taltanor.R;

import kr.co.prnd.readmore.ReadMoreTextView;

/**
 * 详情页视图绑定类
 */
public final class FragmentDetailsBinding implements ViewBinding {
  /**
   * The root view which is returned by {@link #getRoot}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow the constructor's parameter order. Each is filled from the view whose id matches
   * the field name, except ratingBarBottom and ratingBarTop, whose ids use an underscore, and
   * root, which is the bound view itself.
   */
  @NonNull
  public final TextView askHostView;

  @NonNull
  public final ImageView backView;

  /**
   * An Android helper class for Barriers.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so one call through this field shows or hides that set; notBookedGroup and videoGroup
   * work the same way.
   */
  @NonNull
  public final Group bookedGroup;

  @NonNull
  public final TextView bookingLabel;

  @NonNull
  public final ImageView bookmarkView;

  @NonNull
  public final ImageView camping;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ImageView caravan;

  @NonNull
  public final TextView chatWithVendorView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView crossView;

  @NonNull
  public final TextView destinationLocationView;

  @NonNull
  public final TextView destinationPriceView;

  @NonNull
  public final TextView destinationRatingView;

  @NonNull
  public final TextView destinationTitleView;

  @NonNull
  public final ScrollView detailsLayout;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup; the same
   * holds for divider4 through divider7.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final RecyclerView facilityRecyclerView;

  @NonNull
  public final ConstraintLayout floatingBar;

  @NonNull
  public final TextView floatingCancellationPolicyView;

  @NonNull
  public final TextView floatingCheckAvailabilityView;

  @NonNull
  public final TextView floatingDateView;

  @NonNull
  public final TextView floatingPriceView;

  @NonNull
  public final TextView floatingStatusView;

  @NonNull
  public final ImageView forwardView;

  /**
   * Holds the result of HostCardLayoutBinding.bind on the view found under R.id.hostCardView, not
   * that view itself; locationLayout follows the same pattern with LocationVibeLayoutBinding.
   */
  @NonNull
  public final HostCardLayoutBinding hostCardView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final LocationVibeLayoutBinding locationLayout;

  @NonNull
  public final TextView locationVibesLabel;

  @NonNull
  public final ImageView motorhome;

  @NonNull
  public final Group notBookedGroup;

  @NonNull
  public final ViewPager photoPager;

  @NonNull
  public final TextView policiesLabel;

  @NonNull
  public final ReadMoreTextView policiesView;

  @NonNull
  public final TextView rateReviewView;

  @NonNull
  public final ScaleRatingBar ratingBarBottom;

  @NonNull
  public final ScaleRatingBar ratingBarTop;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  @NonNull
  public final TextView reviewsLabel;

  /**
   * Same object as rootView, cast from the view passed to bind; it is public, while rootView is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutDetails;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView terrainLabel;

  @NonNull
  public final RecyclerView terrainRecyclerView;

  @NonNull
  public final TextView totalReviewsView;

  @NonNull
  public final Group videoGroup;

  @NonNull
  public final TextView videoLabel;

  @NonNull
  public final TabLayout videoTabs;

  @NonNull
  public final ViewPager videosViewPager;

  @NonNull
  public final TextView viewMoreReviews;

  /**
   * Only bind calls this private constructor. Arguments must arrive in the declared order: many
   * neighbouring parameters share a type such as TextView, so swapping two of them still compiles
   * but points each field at the wrong view.
   */
  private FragmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView askHostView, @NonNull ImageView backView, @NonNull Barrier barrier,
      @NonNull Group bookedGroup, @NonNull TextView bookingLabel, @NonNull ImageView bookmarkView,
      @NonNull ImageView camping, @NonNull TextView cancelView, @NonNull ImageView caravan,
      @NonNull TextView chatWithVendorView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView crossView, @NonNull TextView destinationLocationView,
      @NonNull TextView destinationPriceView, @NonNull TextView destinationRatingView,
      @NonNull TextView destinationTitleView, @NonNull ScrollView detailsLayout,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull RecyclerView facilityRecyclerView,
      @NonNull ConstraintLayout floatingBar, @NonNull TextView floatingCancellationPolicyView,
      @NonNull TextView floatingCheckAvailabilityView, @NonNull TextView floatingDateView,
      @NonNull TextView floatingPriceView, @NonNull TextView floatingStatusView,
      @NonNull ImageView forwardView, @NonNull HostCardLayoutBinding hostCardView,
      @NonNull LinearLayout iconLayout, @NonNull LocationVibeLayoutBinding locationLayout,
      @NonNull TextView locationVibesLabel, @NonNull ImageView motorhome,
      @NonNull Group notBookedGroup, @NonNull ViewPager photoPager,
      @NonNull TextView policiesLabel, @NonNull ReadMoreTextView policiesView,
      @NonNull TextView rateReviewView, @NonNull ScaleRatingBar ratingBarBottom,
      @NonNull ScaleRatingBar ratingBarTop, @NonNull TextView ratingTextView,
      @NonNull RecyclerView reviewRecyclerView, @NonNull TextView reviewsLabel,
      @NonNull ConstraintLayout root, @NonNull ShimmerFrameLayout shimmerLayoutDetails,
      @NonNull TextView statusLabel, @NonNull TextView terrainLabel,
      @NonNull RecyclerView terrainRecyclerView, @NonNull TextView totalReviewsView,
      @NonNull Group videoGroup, @NonNull TextView videoLabel, @NonNull TabLayout videoTabs,
      @NonNull ViewPager videosViewPager, @NonNull TextView viewMoreReviews) {
    // Only references are stored; the views stay part of the inflated hierarchy, and since every
    // field is final none can be reassigned after this constructor returns.
    this.rootView = rootView;
    this.askHostView = askHostView;
    this.backView = backView;
    this.barrier = barrier;
    this.bookedGroup = bookedGroup;
    this.bookingLabel = bookingLabel;
    this.bookmarkView = bookmarkView;
    this.camping = camping;
    this.cancelView = cancelView;
    this.caravan = caravan;
    this.chatWithVendorView = chatWithVendorView;
    this.constraintLayout = constraintLayout;
    this.crossView = crossView;
    this.destinationLocationView = destinationLocationView;
    this.destinationPriceView = destinationPriceView;
    this.destinationRatingView = destinationRatingView;
    this.destinationTitleView = destinationTitleView;
    this.detailsLayout = detailsLayout;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.facilityRecyclerView = facilityRecyclerView;
    this.floatingBar = floatingBar;
    this.floatingCancellationPolicyView = floatingCancellationPolicyView;
    this.floatingCheckAvailabilityView = floatingCheckAvailabilityView;
    this.floatingDateView = floatingDateView;
    this.floatingPriceView = floatingPriceView;
    this.floatingStatusView = floatingStatusView;
    this.forwardView = forwardView;
    this.hostCardView = hostCardView;
    this.iconLayout = iconLayout;
    this.locationLayout = locationLayout;
    this.locationVibesLabel = locationVibesLabel;
    this.motorhome = motorhome;
    this.notBookedGroup = notBookedGroup;
    this.photoPager = photoPager;
    this.policiesLabel = policiesLabel;
    this.policiesView = policiesView;
    this.rateReviewView = rateReviewView;
    this.ratingBarBottom = ratingBarBottom;
    this.ratingBarTop = ratingBarTop;
    this.ratingTextView = ratingTextView;
    this.reviewRecyclerView = reviewRecyclerView;
    this.reviewsLabel = reviewsLabel;
    this.root = root;
    this.shimmerLayoutDetails = shimmerLayoutDetails;
    this.statusLabel = statusLabel;
    this.terrainLabel = terrainLabel;
    this.terrainRecyclerView = terrainRecyclerView;
    this.totalReviewsView = totalReviewsView;
    this.videoGroup = videoGroup;
    this.videoLabel = videoLabel;
    this.videoTabs = videoTabs;
    this.videosViewPager = videosViewPager;
    this.viewMoreReviews = viewMoreReviews;
  }

  /**
   * Returns the ConstraintLayout that bind received, the same instance held in the public root
   * field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build LayoutParams from, so the layout_
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent, while a non-null parent still lets it create matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    // Attaching by hand here means bind below always receives the layout root, whether or not it
    // was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent, so a binding returned from here has every field
    // set.
    return bind(root);
  }

  /**
   * rootView must be the layout root, not a container holding it, because it is cast to
   * ConstraintLayout and a view of another class throws ClassCastException. Every lookup searches
   * only rootView and its descendants, and if an id occurs more than once there, only one of those
   * views is bound.
   */
  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // id is set before each lookup, not after, so when the null check breaks out, id already
      // names the view that could not be found.
      id = R.id.askHostView;
      // findViewById's generic result is cast to the local's declared type on assignment, so a
      // view of another class under this id throws ClassCastException here instead of being
      // reported as missing.
      TextView askHostView = rootView.findViewById(id);
      if (askHostView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      // For example, if askHostView and backView resolve but no view carries R.id.barrier, the
      // block exits here with id equal to R.id.barrier, and the message ends with that id's
      // resource name in package:id/barrier form.
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bookedGroup;
      Group bookedGroup = rootView.findViewById(id);
      if (bookedGroup == null) {
        break missingId;
      }

      id = R.id.bookingLabel;
      TextView bookingLabel = rootView.findViewById(id);
      if (bookingLabel == null) {
        break missingId;
      }

      id = R.id.bookmarkView;
      ImageView bookmarkView = rootView.findViewById(id);
      if (bookmarkView == null) {
        break missingId;
      }

      id = R.id.camping;
      ImageView camping = rootView.findViewById(id);
      if (camping == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.caravan;
      ImageView caravan = rootView.findViewById(id);
      if (caravan == null) {
        break missingId;
      }

      id = R.id.chatWithVendorView;
      TextView chatWithVendorView = rootView.findViewById(id);
      if (chatWithVendorView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.crossView;
      ImageView crossView = rootView.findViewById(id);
      if (crossView == null) {
        break missingId;
      }

      id = R.id.destinationLocationView;
      TextView destinationLocationView = rootView.findViewById(id);
      if (destinationLocationView == null) {
        break missingId;
      }

      id = R.id.destinationPriceView;
      TextView destinationPriceView = rootView.findViewById(id);
      if (destinationPriceView == null) {
        break missingId;
      }

      id = R.id.destinationRatingView;
      TextView destinationRatingView = rootView.findViewById(id);
      if (destinationRatingView == null) {
        break missingId;
      }

      id = R.id.destinationTitleView;
      TextView destinationTitleView = rootView.findViewById(id);
      if (destinationTitleView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ScrollView detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.facilityRecyclerView;
      RecyclerView facilityRecyclerView = rootView.findViewById(id);
      if (facilityRecyclerView == null) {
        break missingId;
      }

      id = R.id.floatingBar;
      ConstraintLayout floatingBar = rootView.findViewById(id);
      if (floatingBar == null) {
        break missingId;
      }

      id = R.id.floatingCancellationPolicyView;
      TextView floatingCancellationPolicyView = rootView.findViewById(id);
      if (floatingCancellationPolicyView == null) {
        break missingId;
      }

      id = R.id.floatingCheckAvailabilityView;
      TextView floatingCheckAvailabilityView = rootView.findViewById(id);
      if (floatingCheckAvailabilityView == null) {
        break missingId;
      }

      id = R.id.floatingDateView;
      TextView floatingDateView = rootView.findViewById(id);
      if (floatingDateView == null) {
        break missingId;
      }

      id = R.id.floatingPriceView;
      TextView floatingPriceView = rootView.findViewById(id);
      if (floatingPriceView == null) {
        break missingId;
      }

      id = R.id.floatingStatusView;
      TextView floatingStatusView = rootView.findViewById(id);
      if (floatingStatusView == null) {
        break missingId;
      }

      id = R.id.forwardView;
      ImageView forwardView = rootView.findViewById(id);
      if (forwardView == null) {
        break missingId;
      }

      // The sub-view is first found as a plain View, so its absence is reported like any other
      // missing id; only after the null check is it wrapped in a binding.
      id = R.id.hostCardView;
      View hostCardView = rootView.findViewById(id);
      if (hostCardView == null) {
        break missingId;
      }
      // The nested bind runs in the middle of this method's lookups, so whatever it does with the
      // sub-view happens before iconLayout and the later ids are checked.
      HostCardLayoutBinding binding_hostCardView = HostCardLayoutBinding.bind(hostCardView);

      id = R.id.iconLayout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      View locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }
      // Same two-step pattern as hostCardView: a null check on the plain view, then
      // LocationVibeLayoutBinding.bind on it; the constructor receives the binding object, not the
      // view.
      LocationVibeLayoutBinding binding_locationLayout = LocationVibeLayoutBinding.bind(locationLayout);

      id = R.id.locationVibesLabel;
      TextView locationVibesLabel = rootView.findViewById(id);
      if (locationVibesLabel == null) {
        break missingId;
      }

      id = R.id.motorhome;
      ImageView motorhome = rootView.findViewById(id);
      if (motorhome == null) {
        break missingId;
      }

      id = R.id.notBookedGroup;
      Group notBookedGroup = rootView.findViewById(id);
      if (notBookedGroup == null) {
        break missingId;
      }

      id = R.id.photoPager;
      ViewPager photoPager = rootView.findViewById(id);
      if (photoPager == null) {
        break missingId;
      }

      id = R.id.policiesLabel;
      TextView policiesLabel = rootView.findViewById(id);
      if (policiesLabel == null) {
        break missingId;
      }

      id = R.id.policiesView;
      ReadMoreTextView policiesView = rootView.findViewById(id);
      if (policiesView == null) {
        break missingId;
      }

      id = R.id.rateReviewView;
      TextView rateReviewView = rootView.findViewById(id);
      if (rateReviewView == null) {
        break missingId;
      }

      // The constant here is ratingBar_bottom, with an underscore, although the field is
      // ratingBarBottom; renaming the id in the layout changes the R.id constant this line and the
      // next lookup rely on.
      id = R.id.ratingBar_bottom;
      ScaleRatingBar ratingBarBottom = rootView.findViewById(id);
      if (ratingBarBottom == null) {
        break missingId;
      }

      id = R.id.ratingBar_top;
      ScaleRatingBar ratingBarTop = rootView.findViewById(id);
      if (ratingBarTop == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = rootView.findViewById(id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.reviewRecyclerView;
      RecyclerView reviewRecyclerView = rootView.findViewById(id);
      if (reviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewsLabel;
      TextView reviewsLabel = rootView.findViewById(id);
      if (reviewsLabel == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView itself; this cast throws ClassCastException
      // when bind was given a view that is not a ConstraintLayout, even if every earlier lookup
      // succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shimmerLayoutDetails;
      ShimmerFrameLayout shimmerLayoutDetails = rootView.findViewById(id);
      if (shimmerLayoutDetails == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.terrainLabel;
      TextView terrainLabel = rootView.findViewById(id);
      if (terrainLabel == null) {
        break missingId;
      }

      id = R.id.terrainRecyclerView;
      RecyclerView terrainRecyclerView = rootView.findViewById(id);
      if (terrainRecyclerView == null) {
        break missingId;
      }

      id = R.id.totalReviewsView;
      TextView totalReviewsView = rootView.findViewById(id);
      if (totalReviewsView == null) {
        break missingId;
      }

      id = R.id.videoGroup;
      Group videoGroup = rootView.findViewById(id);
      if (videoGroup == null) {
        break missingId;
      }

      id = R.id.videoLabel;
      TextView videoLabel = rootView.findViewById(id);
      if (videoLabel == null) {
        break missingId;
      }

      id = R.id.videoTabs;
      TabLayout videoTabs = rootView.findViewById(id);
      if (videoTabs == null) {
        break missingId;
      }

      id = R.id.videosViewPager;
      ViewPager videosViewPager = rootView.findViewById(id);
      if (videosViewPager == null) {
        break missingId;
      }

      id = R.id.viewMoreReviews;
      TextView viewMoreReviews = rootView.findViewById(id);
      if (viewMoreReviews == null) {
        break missingId;
      }

      // Argument order mirrors the constructor exactly. The two binding_ objects fill the
      // HostCardLayoutBinding and LocationVibeLayoutBinding slots, and rootView is cast again for
      // the private field while root fills the public one.
      return new FragmentDetailsBinding((ConstraintLayout) rootView, askHostView, backView, barrier,
          bookedGroup, bookingLabel, bookmarkView, camping, cancelView, caravan,
          chatWithVendorView, constraintLayout, crossView, destinationLocationView,
          destinationPriceView, destinationRatingView, destinationTitleView, detailsLayout, divider3,
          divider4, divider5, divider6, divider7, facilityRecyclerView, floatingBar,
          floatingCancellationPolicyView, floatingCheckAvailabilityView, floatingDateView,
          floatingPriceView, floatingStatusView, forwardView, binding_hostCardView, iconLayout,
          binding_locationLayout, locationVibesLabel, motorhome, notBookedGroup, photoPager,
          policiesLabel, policiesView, rateReviewView, ratingBarBottom, ratingBarTop, ratingTextView,
          reviewRecyclerView, reviewsLabel, root, shimmerLayoutDetails, statusLabel, terrainLabel,
          terrainRecyclerView, totalReviewsView, videoGroup, videoLabel, videoTabs, videosViewPager,
          viewMoreReviews);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing required view surfaces as this single NullPointerException, whichever lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
