package net.lorbemex.voltnet.views;

import android.support.v4.view.ViewPager;

/**
 * @interface TabBarView
 * @brief A useful interface for TabBar views.
 *
 * Defines an interface which must be implemented by views which supports tab navigations.
 *
 */
public interface TabBarView {

  /**
   * Associate the specified ViewPager with this interface.
   *
   * @param viewPager Pager to associate with this view
   */
  void setViewPager(ViewPager viewPager);
}
