/*
 * Bundles one shop's detail record, its machine list and its ad list. The two list element types
 * reuse RoomEntity's records unchanged, so code that reads a lobby machine or ad reads a shop's
 * the same way. A List of them is still not a List of the RoomEntity types, because Java generics
 * do not convert between element types.
 */
package com.rallanix.miaozhua.Entity;

import java.util.List;

/**
 * A shop with its machines and advertisements.
 */
public class MerchantEntity {

    private MerchantVOBean merchantVO;
    private List<ContentBean> content;
    private List<AdvertiseVOBean> advertiseVO;

    public MerchantVOBean getMerchantVO() {
        return merchantVO;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public List<AdvertiseVOBean> getAdvertiseVO() {
        return advertiseVO;
    }

    /**
     * The shop's full detail, separate from the two-field RoomEntity.ContentBean.MerchantVOBean
     * that each machine carries.
     */
    public static class MerchantVOBean {

        private String shortName;
        private List<String> imagesArray;
        private List<String> officialShopLogoArray;
        private List<String> officialShopUrlArray;
        /**
         * Opening and closing hours stay as text; any time comparison must parse them first.
         */
        private String startBusinessHours;
        private String endBusinessHours;
        /**
         * The same pair of fields also appears on each UnpostageListEntity item.
         */
        private int freePostAwardNumber;
        private int postDiamonds;
        private String address;
        private String telephone;

        public String getShortName() {
            return shortName;
        }

        public List<String> getImagesArray() {
            return imagesArray;
        }

        public List<String> getOfficialShopLogoArray() {
            return officialShopLogoArray;
        }

        public List<String> getOfficialShopUrlArray() {
            return officialShopUrlArray;
        }

        public String getStartBusinessHours() {
            return startBusinessHours;
        }

        public String getEndBusinessHours() {
            return endBusinessHours;
        }

        public int getFreePostAwardNumber() {
            return freePostAwardNumber;
        }

        public int getPostDiamonds() {
            return postDiamonds;
        }

        public String getAddress() {
            return address;
        }

        public String getTelephone() {
            return telephone;
        }
    }

    /** A shop's machine: the same record as a lobby room's. */
    public static class ContentBean extends RoomEntity.ContentBean {
    }

    /** A shop's advertisement: the same record as a lobby's. */
    public static class AdvertiseVOBean extends RoomEntity.AdvertiseVOBean {
    }
}
