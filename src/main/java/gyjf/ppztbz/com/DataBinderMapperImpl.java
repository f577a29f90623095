/*
 * Turns a layout id into the binding class for that layout. First it checks that the inflated root
 * view's tag names the same layout; tags are resolved through a static table from tag strings to
 * layout ids. A missing tag or a tag for another layout fails with an exception before any binding
 * is built.
 */
package gyjf.ppztbz.com;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityAvatarAndEmojiBindingImpl;
import flc.ast.databinding.ActivityCollectionBindingImpl;
import flc.ast.databinding.ActivityListBindingImpl;
import flc.ast.databinding.ActivityWallpapeDetailsBindingImpl;
import flc.ast.databinding.BaseBindingImpl;
import flc.ast.databinding.CollectionMotionBindingImpl;
import flc.ast.databinding.Fragment2BindingImpl;
import flc.ast.databinding.Fragment3BindingImpl;
import flc.ast.databinding.Fragment4BindingImpl;
import flc.ast.databinding.ItemAvatarBindingImpl;
import flc.ast.databinding.ItemCollectionBindingImpl;
import flc.ast.databinding.ItemCollectionWallpapeBindingImpl;
import flc.ast.databinding.ItemFragment2BindingImpl;
import flc.ast.databinding.ItemFragment4BindingImpl;
import flc.ast.databinding.ItemWallpaperListBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Layout-to-binding mapper, as the data binding compiler generates it for this app's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled once in the static block. Keys follow the tag that data binding writes on each layout
   * root, "layout/<name>_0".
   */
  private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    LAYOUT_IDS.put("layout/activity_avatar_and_emoji_0", R.layout.activity_avatar_and_emoji);
    LAYOUT_IDS.put("layout/activity_collection_0", R.layout.activity_collection);
    LAYOUT_IDS.put("layout/activity_list_0", R.layout.activity_list);
    LAYOUT_IDS.put("layout/activity_wallpape_details_0", R.layout.activity_wallpape_details);
    LAYOUT_IDS.put("layout/base_0", R.layout.base);
    LAYOUT_IDS.put("layout/collection_motion_0", R.layout.collection_motion);
    LAYOUT_IDS.put("layout/fragment2_0", R.layout.fragment2);
    LAYOUT_IDS.put("layout/fragment3_0", R.layout.fragment3);
    LAYOUT_IDS.put("layout/fragment4_0", R.layout.fragment4);
    LAYOUT_IDS.put("layout/item_avatar_0", R.layout.item_avatar);
    LAYOUT_IDS.put("layout/item_collection_0", R.layout.item_collection);
    LAYOUT_IDS.put("layout/item_collection_wallpape_0", R.layout.item_collection_wallpape);
    LAYOUT_IDS.put("layout/item_fragment2_0", R.layout.item_fragment2);
    LAYOUT_IDS.put("layout/item_fragment4_0", R.layout.item_fragment4);
    LAYOUT_IDS.put("layout/item_wallpaper_list_0", R.layout.item_wallpaper_list);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only views inflated from a data binding layout carry this tag on their root.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Example: a root tagged "layout/fragment2_0" passed with R.layout.fragment4 resolves to
    // fragment2's id, mismatches, and the message names fragment4. An unknown tag resolves to 0,
    // which no layout id equals.
    if (!(tag instanceof String) || getLayoutId((String) tag) != layoutId) {
      throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }
    // Each case builds the concrete binding over the already checked root view.
    switch (layoutId) {
      case R.layout.activity_avatar_and_emoji:
        return new ActivityAvatarAndEmojiBindingImpl(component, view);
      case R.layout.activity_collection:
        return new ActivityCollectionBindingImpl(component, view);
      case R.layout.activity_list:
        return new ActivityListBindingImpl(component, view);
      case R.layout.activity_wallpape_details:
        return new ActivityWallpapeDetailsBindingImpl(component, view);
      case R.layout.base:
        return new BaseBindingImpl(component, view);
      case R.layout.collection_motion:
        return new CollectionMotionBindingImpl(component, view);
      case R.layout.fragment2:
        return new Fragment2BindingImpl(component, view);
      case R.layout.fragment3:
        return new Fragment3BindingImpl(component, view);
      case R.layout.fragment4:
        return new Fragment4BindingImpl(component, view);
      case R.layout.item_avatar:
        return new ItemAvatarBindingImpl(component, view);
      case R.layout.item_collection:
        return new ItemCollectionBindingImpl(component, view);
      case R.layout.item_collection_wallpape:
        return new ItemCollectionWallpapeBindingImpl(component, view);
      case R.layout.item_fragment2:
        return new ItemFragment2BindingImpl(component, view);
      case R.layout.item_fragment4:
        return new ItemFragment4BindingImpl(component, view);
      case R.layout.item_wallpaper_list:
        return new ItemWallpaperListBindingImpl(component, view);
    }
    // Reached only when layoutId is 0 and the tag is unregistered, since any other unlisted id
    // fails the tag check above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = LAYOUT_IDS.get(tag);
    // Unknown tags map to 0 rather than null, so callers can compare against a layout id directly.
    return layoutId == null ? 0 : layoutId;
  }
}
