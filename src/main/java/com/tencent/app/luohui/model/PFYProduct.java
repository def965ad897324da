/*
 * Product model that Android components can pass between each other as a Parcelable. Seven fields
 * are written to the parcel and read back in the same order. introPics is not parceled and is
 * rebuilt on demand from imageText by getIntroPics. That method turns the bracketed, quoted,
 * comma-separated imageText into a list of picture strings and caches it.
 */
package com.tencent.app.luohui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PFYProduct implements Parcelable {
    /**
     * Rebuilds a product through the Parcel constructor. newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<PFYProduct> CREATOR = new Parcelable.Creator<PFYProduct>() {
        @Override
        public PFYProduct createFromParcel(Parcel in) {
            return new PFYProduct(in);
        }

        @Override
        public PFYProduct[] newArray(int size) {
            return new PFYProduct[size];
        }
    };

    private int id;
    private String productName;
    private String price;
    private String casePhoto;
    private String imageText, lunbo, productParam;
    /**
     * Lazily filled cache of the pictures parsed from imageText. It is never written to a parcel.
     */
    private List<String> introPics;

    public List<String> getIntroPics() {
        // Parses only once, so later changes to imageText do not show up in the list. A null
        // imageText makes this return null.
        if (introPics == null && imageText != null) {
            introPics = new ArrayList<>();
            // Example: ["a.jpg","b.jpg"] loses its brackets, splits into "a.jpg" and "b.jpg", then
            // drops the quotes to give a.jpg and b.jpg. Spaces after commas are kept, and an empty
            // imageText yields one empty entry.
            String pic = imageText.replaceAll("\\[", "").replaceAll("\\]", "");
            String[] pics = pic.split(",");
            if (pics != null) {
                for (String p : pics) {
                    introPics.add(p.replaceAll("\"", ""));
                }
            }
        }
        return introPics;
    }

    protected PFYProduct(Parcel in) {
        // Reads must follow the exact order of writeToParcel, or each value lands in the wrong
        // field.
        id = in.readInt();
        productName = in.readString();
        price = in.readString();
        casePhoto = in.readString();
        imageText = in.readString();
        lunbo = in.readString();
        productParam = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCasePhoto() {
        return casePhoto;
    }

    public void setCasePhoto(String casePhoto) {
        this.casePhoto = casePhoto;
    }

    public String getImageText() {
        return imageText;
    }

    public void setImageText(String imageText) {
        this.imageText = imageText;
    }

    public String getLunbo() {
        return lunbo;
    }

    public void setLunbo(String lunbo) {
        this.lunbo = lunbo;
    }

    public String getProductParam() {
        return productParam;
    }

    public void setProductParam(String productParam) {
        this.productParam = productParam;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeString(productName);
        dest.writeString(price);
        dest.writeString(casePhoto);
        dest.writeString(imageText);
        dest.writeString(lunbo);
        dest.writeString(productParam);
    }
}
