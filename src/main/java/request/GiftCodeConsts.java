package request;

/**
 * 礼包列表请求的常量
 */
public final class GiftCodeConsts {
    /** gifttype of the game gift packs (the ones with codes). */
    public static final int GIFT_TYPE = 1;

    private GiftCodeConsts() {
    }
}
