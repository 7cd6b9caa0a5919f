/*
 * Holds one outlet returned by the city, state, near-me and highway searches. Gson fills the
 * address, coordinates, price entries (rsp), amenities, flags and server distance through the
 * @SerializedName keys. Alongside these, the class carries fields with no @Expose (distance,
 * duration, hsdPriceFromRsp, networkRoTypeArray) for callers to set through setters. Two orderings
 * are offered: compareTo sorts by distance, and the shared static commonFindByDataComparator sorts
 * by hsdPriceFromRsp. compareRSPName looks up a price entry by product name.
 */
package com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class CommonFindByData implements Comparable<CommonFindByData>, Serializable {
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("address3")
    @Expose
    private String address3;
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;
    @SerializedName("merchant_id")
    @Expose
    private String merchantId;
    @SerializedName("rsp")
    @Expose
    private List<Rsp> rsp = null;
    @SerializedName("dealer_code")
    @Expose
    private Integer dealerCode;
    @SerializedName("merchant_type")
    @Expose
    private String merchantType;
    @SerializedName("network_ro")
    @Expose
    private String networkRo;
    @SerializedName("network_ro_type")
    @Expose
    private String networkRoType;
    @SerializedName("xp_serial_ro")
    @Expose
    private String xpSerialRo;
    @SerializedName("dost_rsa")
    @Expose
    private String dostRsa;
    @SerializedName("coco")
    @Expose
    private String coco;
    @SerializedName("rsp_sap_code")
    @Expose
    private Integer rspSapCode;
    @SerializedName("retailOutletName")
    @Expose
    private String retailOutletName;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("distance1")
    @Expose
    private DistanceModel distanceModel=null;
    @SerializedName("district")
    @Expose
    private String district;

    /**
     * The flags are boxed Booleans, so an absent JSON key leaves null rather than false, and
     * unboxing such a null throws NullPointerException.
     */
    @SerializedName("is_swagat")
    @Expose
    private Boolean is_swagat;
    @SerializedName("is_coco")
    @Expose
    private Boolean is_coco;
    @SerializedName("is_xtra_green")
    @Expose
    private Boolean is_xtra_green;
    @SerializedName("amenities")
    @Expose
    private List<Amenities> amenities = null;


    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("highway")
    @Expose
    private String highway;
    public DistanceModel getDistanceModel() {
        return distanceModel;
    }

    public void setDistanceModel(DistanceModel distanceModel) {
        this.distanceModel = distanceModel;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHighway() {
        return highway;
    }

    public void setHighway(String highway) {
        this.highway = highway;
    }

    public List<Amenities> getAmenities() {
        return amenities;
    }

    public void setAmenities(List<Amenities> amenities) {
        this.amenities = amenities;
    }

    public Boolean getIs_swagat() {
        return is_swagat;
    }

    public void setIs_swagat(Boolean is_swagat) {
        this.is_swagat = is_swagat;
    }

    public Boolean getIs_coco() {
        return is_coco;
    }

    public void setIs_coco(Boolean is_coco) {
        this.is_coco = is_coco;
    }

    public Boolean getIs_xtra_green() {
        return is_xtra_green;
    }

    public void setIs_xtra_green(Boolean is_xtra_green) {
        this.is_xtra_green = is_xtra_green;
    }

    public static Comparator<CommonFindByData> getCommonFindByDataComparator() {
        return commonFindByDataComparator;
    }

    /**
     * Replaces the static comparator for every instance, so every later sort that reads it through
     * the getter or the field uses the new ordering.
     */
    public static void setCommonFindByDataComparator(Comparator<CommonFindByData> commonFindByDataComparator) {
        CommonFindByData.commonFindByDataComparator = commonFindByDataComparator;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRetailOutletName() {
        return retailOutletName;
    }

    public void setRetailOutletName(String retailOutletName) {
        this.retailOutletName = retailOutletName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public List<Rsp> getRsp() {
        return rsp;
    }

    public void setRsp(List<Rsp> rsp) {
        this.rsp = rsp;
    }

    public Integer getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(Integer dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getNetworkRo() {
        return networkRo;
    }

    public void setNetworkRo(String networkRo) {
        this.networkRo = networkRo;
    }

    public String getNetworkRoType() {
        return networkRoType;
    }

    public void setNetworkRoType(String networkRoType) {
        this.networkRoType = networkRoType;
    }

    public String getXpSerialRo() {
        return xpSerialRo;
    }

    public void setXpSerialRo(String xpSerialRo) {
        this.xpSerialRo = xpSerialRo;
    }

    public String getDostRsa() {
        return dostRsa;
    }

    public void setDostRsa(String dostRsa) {
        this.dostRsa = dostRsa;
    }

    public String getCoco() {
        return coco;
    }

    public void setCoco(String coco) {
        this.coco = coco;
    }

    public Integer getRspSapCode() {
        return rspSapCode;
    }

    public void setRspSapCode(Integer rspSapCode) {
        this.rspSapCode = rspSapCode;
    }

    private double distance;
    private String duration;

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Includes the identity, address, price-entry, distance and duration fields, but not district,
     * state, highway, the is_ flags, amenities, distanceModel or hsdPriceFromRsp.
     */
    @Override
    public String toString() {
        return "CommonFindByData{" +
                "city='" + city + '\'' +
                ", retailOutletName='" + retailOutletName + '\'' +
                ", address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", address3='" + address3 + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", merchantId='" + merchantId + '\'' +
                ", rsp=" + rsp +
                ", dealerCode=" + dealerCode +
                ", merchantType='" + merchantType + '\'' +
                ", networkRo='" + networkRo + '\'' +
                ", networkRoType='" + networkRoType + '\'' +
                ", xpSerialRo='" + xpSerialRo + '\'' +
                ", dostRsa='" + dostRsa + '\'' +
                ", coco='" + coco + '\'' +
                ", rspSapCode=" + rspSapCode +
                ", distance=" + distance +
                ", duration=" + duration +
                '}';
    }

    /**
     * This is the price that commonFindByDataComparator compares. Because it is a primitive, an
     * outlet whose price was never set compares as 0.0 and sorts ahead of any positive price.
     */
    public double hsdPriceFromRsp;
    private String[] networkRoTypeArray;

    /**
     * Sorts in ascending order of hsdPriceFromRsp. For prices 95.0 and 96.5 the second is greater,
     * so the comparator returns -1 and the cheaper outlet comes first. Equal prices return 0, so a
     * stable sort such as Collections.sort keeps their existing order.
     */
    public static Comparator<CommonFindByData> commonFindByDataComparator =
            (data, t1) -> {
                double data_1 = data.getHsdPriceFromRsp();
                double data_2 = t1.getHsdPriceFromRsp();
                if (data_2 > data_1) {
                    return (-1);
                }
                if (data_2 == data_1) {
                    return 0;
                } else {
                    return 1;
                }
            };

    public double getHsdPriceFromRsp() {
        return hsdPriceFromRsp;
    }

    public void setHsdPriceFromRsp(double hsdPriceFromRsp) {
        this.hsdPriceFromRsp = hsdPriceFromRsp;
    }

    public String[] getNetworkRoTypeArray() {
        return networkRoTypeArray;
    }

    public void setNetworkRoTypeArray(String[] networkRoTypeArray) {
        this.networkRoTypeArray = networkRoTypeArray;
    }

    /**
     * A null argument counts as distance 0. Distances are compared exactly, so 2.1 sorts
     * before 2.9.
     */
    @Override
    public int compareTo(CommonFindByData commonFindByData) {
        double data_1 = commonFindByData != null ? commonFindByData.getDistance() : 0;
        // Double.compare yields ascending distance, so sorting a list puts the nearest outlet
        // first; equal distances return 0.
        return Double.compare(this.distance, data_1);
    }

    /**
     * Returns the first Rsp whose product name equals value, matched case-sensitively with
     * String.equals, and otherwise Boolean.FALSE. Because the return type is Object, callers must
     * test instanceof Rsp before using the result.
     */
    public Object compareRSPName(String value) {
        for (Rsp rsp : rsp) {
            if (rsp.getProductName().equals(value)) {
                return rsp;
            }
        }
        return false;
    }


}
