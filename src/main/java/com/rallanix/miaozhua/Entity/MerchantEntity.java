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

    public static class MerchantVOBean {

        private String shortName;
        private List<String> imagesArray;
        private List<String> officialShopLogoArray;
        private List<String> officialShopUrlArray;
        private String startBusinessHours;
        private String endBusinessHours;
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

    public static class ContentBean {

        private int id;
        private int status;
        private int awardTypeId;
        private String img;
        private int perDiamondsCount;
        private AwardBean award;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getAwardTypeId() {
            return awardTypeId;
        }

        public String getImg() {
            return img;
        }

        public int getPerDiamondsCount() {
            return perDiamondsCount;
        }

        public AwardBean getAward() {
            return award;
        }

        public static class AwardBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }

    public static class AdvertiseVOBean {

        private int sequence;
        private String advertiseBigImg;
        private int redirectType;
        private String scheme;
        private String name;
        private String shareTitle;
        private String shareSubtitle;
        private String shareImg;

        public int getSequence() {
            return sequence;
        }

        public String getAdvertiseBigImg() {
            return advertiseBigImg;
        }

        public int getRedirectType() {
            return redirectType;
        }

        public String getScheme() {
            return scheme;
        }

        public String getName() {
            return name;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareSubtitle() {
            return shareSubtitle;
        }

        public String getShareImg() {
            return shareImg;
        }
    }
}
