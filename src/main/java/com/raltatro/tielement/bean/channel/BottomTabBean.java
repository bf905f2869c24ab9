/*
 * Extends the base tab with icon data and a fragment class for a bottom-bar tab. The plain fields
 * travel through the parcel after the base fields. The three drawables are only set and read in
 * memory and are never written, so an instance rebuilt from a parcel has them null until they are
 * set again.
 */
package com.raltatro.tielement.bean.channel;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Parcel;

public class BottomTabBean extends BaseTabBean {


    private static final long serialVersionUID = -2873467411072534526L;
    private String imageUrl;//图片地址
    private int defaultImageId;
    private String selectedImage;
    /**
     * Raw Class with no bound; it is parcelled with writeSerializable, which works because Class
     * is Serializable.
     */
    private Class fragmentClass;

    /**
     * Runtime-only icon state, together with the two drawables below; none of them appear in
     * writeToParcel.
     */
    private StateListDrawable iconDrawable;
    private Drawable selectedDrawable;
    private Drawable unSelectedDrawable;


    /**
     * Sets from and name on the inherited fields; url, injectjs, imageUrl and selectedImage stay
     * null.
     */
    public BottomTabBean(String from, String name, int defaultImageId, Class fragmentClass) {
        this.from = from;
        this.name = name;
        this.defaultImageId = defaultImageId;
        this.fragmentClass = fragmentClass;
    }

    public BottomTabBean() {
    }


    /**
     * Must read in the same order as writeToParcel: base strings, then imageUrl, selectedImage,
     * defaultImageId, fragmentClass. The cast assumes the serialized value is a Class.
     */
    protected BottomTabBean(Parcel in) {
        super(in);
        imageUrl = in.readString();
        selectedImage = in.readString();
        defaultImageId = in.readInt();
        fragmentClass = (Class) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(imageUrl);
        parcel.writeString(selectedImage);
        parcel.writeInt(defaultImageId);
        parcel.writeSerializable(fragmentClass);
    }

    /**
     * Hides the base CREATOR, so unparcelling through this type builds a BottomTabBean with its
     * extra fields read as well.
     */
    public static final Creator<BottomTabBean> CREATOR = new Creator<BottomTabBean>() {
        @Override
        public BottomTabBean createFromParcel(Parcel in) {
            return new BottomTabBean(in);
        }

        @Override
        public BottomTabBean[] newArray(int size) {
            return new BottomTabBean[size];
        }
    };

    public int getDefaultImageId() {
        return defaultImageId;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }

    public StateListDrawable getIconDrawable() {
        return iconDrawable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Drawable getSelectedDrawable() {
        return selectedDrawable;
    }

    public String getSelectedImage() {
        return selectedImage;
    }

    public Drawable getUnSelectedDrawable() {
        return unSelectedDrawable;
    }

    public void setDefaultImageId(int defaultImageId) {
        this.defaultImageId = defaultImageId;
    }

    public void setFragmentClass(Class fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setIconDrawable(StateListDrawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
    }

    public void setSelectedImage(String selectedImage) {
        this.selectedImage = selectedImage;
    }

    public void setUnSelectedDrawable(Drawable unSelectedDrawable) {
        this.unSelectedDrawable = unSelectedDrawable;
    }
}
