/*
 * Gives typed access to the views of activity_main. Both inflate overloads end in bind, which
 * looks up each required child by id in declaration order and stops at the first missing one,
 * throwing with that id's resource name. When every child is found, bind builds the binding around
 * the root cast to a drawer. The constructor only stores the views it is given.
 */
package weight.watcher.fitnesslose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import weight.watcher.fitnesslose.R;

/**
 * Binding for activity_main: the drawer is the root, around the toolbar, the nav host, the banner
 * slot, the bottom navigation and the exit overlay with its ad slot and finish button.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The drawer root, the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adsBlockingView;

  @NonNull
  public final FrameLayout adsContainerView;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adsBlockingView,
      @NonNull FrameLayout adsContainerView, @NonNull FrameLayout adsView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull DrawerLayout drawerLayout,
      @NonNull Button finishButton, @NonNull NavigationView navigationView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsBlockingView = adsBlockingView;
    this.adsContainerView = adsContainerView;
    this.adsView = adsView;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.finishButton = finishButton;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root stays detached, and its layout attributes get no params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while the call still
    // returns the layout's own root rather than the parent; attaching, if asked for, is done by
    // hand next.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this block to the error below; only a full run reaches the
    // return.
    missingId: {
      id = R.id.adsBlockingView;
      // findChildViewById searches beneath the root but not the root itself, which is why the
      // drawer is taken from the root instead of looked up.
      FrameLayout adsBlockingView = ViewBindings.findChildViewById(rootView, id);
      if (adsBlockingView == null) {
        break missingId;
      }

      id = R.id.adsContainerView;
      FrameLayout adsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerView == null) {
        break missingId;
      }

      id = R.id.adsView;
      FrameLayout adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root itself is the drawer.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both root arguments are the same DrawerLayout instance, cast from rootView above.
      return new ActivityMainBinding((DrawerLayout) rootView, adsBlockingView, adsContainerView,
          adsView, bottomNavigationView, drawerLayout, finishButton, navigationView, toolbar);
    }
    // getResourceName gives the package:type/entry form, so a layout without finishButton yields a
    // message ending in id/finishButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
