/*
 * Holds one page of machines, the ads to place among them, and a page-level award type id.
 * MerchantEntity subclasses both the machine and the ad record, so a field added here appears in
 * shop lists too. Nested records give each machine its shop (id and short name only) and one
 * award's details.
 */
package com.rallanix.miaozhua.Entity;

import java.util.List;

/**
 * A list of machines with the advertisements to mix into it; sequence is the position of an ad.
 */
public class RoomEntity {

    private List<ContentBean> content;
    private List<AdvertiseVOBean> advertiseVO;
    /**
     * The page-level award type id, alongside each machine's own awardTypeId.
     */
    private int awardTypeId;

    public List<ContentBean> getContent() {
        return content;
    }

    public List<AdvertiseVOBean> getAdvertiseVO() {
        return advertiseVO;
    }

    public int getAwardTypeId() {
        return awardTypeId;
    }

    /**
     * One machine. status 0 idle, 1 in a game, above 1 under maintenance. The room's own status
     * (getRoom) also has player, who holds the machine (null when free), and the caller's energy
     * (of energyMax), games played (playCount) and red packets won (packetCount) in this room.
     */
    public static class ContentBean {

        /**
         * No setters: once parsed, a machine record can only be read.
         */
        private int id;
        private int status;
        private int awardTypeId;
        private String img;
        private int perDiamondsCount;
        /**
         * The two-field shop link of a machine, separate from MerchantEntity's full
         * MerchantVOBean.
         */
        private MerchantVOBean merchantVO;
        private AwardBean award;
        /**
         * RoomUserEneity is Serializable, so the player holding the machine can be handed to
         * another screen as an extra.
         */
        private RoomUserEneity player;
        private int energy;
        private int energyMax;
        private int playCount;
        private int packetCount;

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

        public MerchantVOBean getMerchantVO() {
            return merchantVO;
        }

        public AwardBean getAward() {
            return award;
        }

        public RoomUserEneity getPlayer() {
            return player;
        }

        public int getEnergy() {
            return energy;
        }

        public int getEnergyMax() {
            return energyMax;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getPacketCount() {
            return packetCount;
        }

        /**
         * Only the id and short name of the machine's shop.
         */
        public static class MerchantVOBean {

            private int id;
            private String shortName;

            public int getId() {
                return id;
            }

            public String getShortName() {
                return shortName;
            }
        }

        /**
         * One award's id, title, image, description and two prices.
         */
        public static class AwardBean {

            private int id;
            private String title;
            private String img;
            private String description;
            /**
             * buyPrice is a double while otherPrice is text, so only buyPrice can be used in
             * arithmetic; a double may not hold decimal amounts such as 0.1 exactly.
             */
            private double buyPrice;
            private String otherPrice;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getDescription() {
                return description;
            }

            public double getBuyPrice() {
                return buyPrice;
            }

            public String getOtherPrice() {
                return otherPrice;
            }
        }
    }

    /**
     * Also the base of MerchantEntity.AdvertiseVOBean, so shop ads share every field here.
     */
    public static class AdvertiseVOBean {

        private int sequence;
        private String advertiseBigImg;
        private int redirectType;
        private String scheme;
        private String name;
        /**
         * The three share fields are separate strings, each null unless filled.
         */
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
