/*
 * Loads the home hot page in two batched requests, then assembles typed response objects and posts
 * them on bus events. Which requests go into each batch depends on install state and channel. Each
 * build method adds several command ids to one MultiRequestBuilder and sends them together. The
 * load methods run on background tasks and read each part back with getDataOf, using the id it was
 * added under. A new install gets a single module in part one and no part two. Lite and basic
 * channels send fewer requests, so some fields read back have no matching request.
 */
package app.api;

import request.BusDispatcher;

import com.brivivia.android.common.entity.AllRankAppInfo;
import com.brivivia.android.common.entity.AmwayInfo;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.ClassAppListInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp;
import com.brivivia.android.data.bean.HomeHotPartTwoResp;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.reflect.TypeToken;

import app.main.ChannelHelper;

import app.main.NewInstallHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import task.AsyncTaskRunner;

import net.ApiResult;

import dispatch.MultiRequestBuilder;

public class HomeHotApi {

    /**
     * Fixed once, when the class loads. Lite channels use a different class-list command, and
     * loadPartTwo reads the list back through getClassListRequestId so both sides use the same id.
     */
    public static final int classListRequestId = ChannelHelper.isLiteChannel() ? 10233
            : 10216;

    public static ApiResult buildPartOneRequest() {
        // A new install sends only the common module request with modid 100, skipping the week
        // hot, banner and new app requests.
        if (NewInstallHelper.isNewInstall()) {
            MultiRequestBuilder builder = new MultiRequestBuilder();

            builder.addRequest(10231, HomeHotPartOneResp.HomeCommonModInfo.class)
                    .addParam(10231, "modid", 100);

            return builder.send();
        } else {
            MultiRequestBuilder builder = new MultiRequestBuilder()
                    .addRequest(10209,
                            HomeHotPartOneResp.HomeModuleWeekHotInfo.class);

            // Banner and new-app requests are added only outside the lite and basic channels;
            // those two channels get the week hot data alone.
            if (!ChannelHelper.isLiteChannel() && !ChannelHelper.isBasicChannel()) {
                // The TypeToken keeps the generic List element type, which a plain class literal
                // cannot express.
                Type bannerListInfoType = new TypeToken<List<HomeHotPartOneResp.HomeBannerListInfo>>() {
                }.getType();
                builder.addRequest(10213, bannerListInfoType)
                        .addRequest(10102, HomeHotPartOneResp.HomeModuleNewAppInfo.class)
                        .addParam(10102, "page", 1)
                        .addParam(10102, "lastid", 0)
                        .addParam(10102, "pagesize", 10);
            }
            return builder.send();
        }
    }

    public static ApiResult buildPartTwoRequest() {
        if (NewInstallHelper.isNewInstall()) {
            // A null return makes loadPartTwo post an empty event rather than a failure.
            return null;
        }
        MultiRequestBuilder builder = new MultiRequestBuilder();
        builder.addRequest(10219, HomeHotPartTwoResp.HomeCommonAppListInfo.class)
                .addRequest(10218, HomeHotPartTwoResp.HomeCommonAppListInfo.class)
                .addRequest(10221, HomeHotPartTwoResp.HomeTopicAppInfo.class);
        // The basic channel stops after the two app-list requests and the topic request.
        if (ChannelHelper.isBasicChannel()) {
            return builder.send();
        }
        // Every non-basic channel, lite included, adds these requests; lite still skips the block
        // below.
        builder.addRequest(10220, HomeHotPartTwoResp.HomeCommonAppListInfo.class)
                .addRequest(10212, new TypeToken<List<AmwayInfo>>() {
                }.getType())
                .addRequest(10210, new TypeToken<ArrayList<BannerInfo>>() {
                }.getType())
                .addParam(10210, "page", 1)
                .addParam(10210, "pagesize", 10)
                .addRequest(10207, new TypeToken<ArrayList<AppInfo>>() {
                }.getType())
                .addRequest(classListRequestId, new TypeToken<ArrayList<ClassAppListInfo>>() {
                }.getType());

        // Only non-lite channels request rank, new server, goods, H5 and class info, plus the
        // banner list whose second entry part two reads.
        if (!ChannelHelper.isLiteChannel()) {
            builder.addRequest(10115, AllRankAppInfo.class)
                    .addParam(10115, "rankclass", 5)
                    .addParam(10115, "page", 1)
                    .addParam(10115, "lastid", 0)
                    .addParam(10115, "pagesize", 10)
                    .addRequest(10110, HomeHotPartTwoResp.HomeNewServerAppInfo.class)
                    .addParam(10110, "timetype", 3)
                    .addParam(10110, "page", 1)
                    .addParam(10110, "lastid", 0)
                    .addParam(10110, "pagesize", 10)
                    .addRequest(12101, HomeHotPartTwoResp.HomeGoodsInfo.class)
                    .addParam(12101, "from", "home")
                    .addParam(12101, "state", 1)
                    .addParam(12101, "sorttype", 0)
                    .addRequest(10206, HomeHotPartTwoResp.HomeH5GoodAppInfo.class)
                    .addParam(10206, "page", 1)
                    .addParam(10206, "lastid", 0)
                    .addParam(10206, "pagesize", 10)
                    .addRequest(10213, new TypeToken<List<HomeHotPartOneResp.HomeBannerListInfo>>() {
                    }.getType())
                    .addRequest(10222, HomeHotPartTwoResp.HomeClassInfo.class);
        }
        return builder.send();
    }

    public static ApiResult requestPartOne() {
        return buildPartOneRequest();
    }

    public static ApiResult requestPartTwo() {
        return buildPartTwoRequest();
    }

    public static int getClassListRequestId() {
        return classListRequestId;
    }

    /**
     * Runs requestPartOne on a background task. It then posts the assembled HomeHotPartOneResp, an
     * empty event for a null result, or the failure message.
     */
    public static void loadPartOne() {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = requestPartOne();
                String cmd = "BUS_HOME_HOT_GAME_PART_ONE";
                // A null result is posted as an empty event, the same handling loadPartTwo uses.
                if (result == null) {
                    BusDispatcher.postEmpty(cmd);
                } else if (result.isSuccess()) {
                    HomeHotPartOneResp partOneResp = new HomeHotPartOneResp();
                    // isNewInstall is read again here rather than carried over from the build
                    // step, so it must give the same answer on both calls for the right ids to be
                    // read.
                    if (NewInstallHelper.isNewInstall()) {
                        partOneResp.setCommonModInfo((HomeHotPartOneResp.HomeCommonModInfo) result.getDataOf(10231));
                        BusDispatcher.post(cmd, partOneResp);
                    } else {
                        partOneResp.setWeekHotInfo((HomeHotPartOneResp.HomeModuleWeekHotInfo) result.getDataOf(10209));
                        // Part one uses only the first banner group and part two takes the second;
                        // with a two-entry list, entry 0 goes here and entry 1 goes to part two.
                        List<HomeHotPartOneResp.HomeBannerListInfo> bannerList = (List<HomeHotPartOneResp.HomeBannerListInfo>) result.getDataOf(10213);
                        if (bannerList != null && bannerList.size() > 0) {
                            partOneResp.setBannerListInfo(bannerList.get(0));
                        }
                        partOneResp.setNewAppInfo((HomeHotPartOneResp.HomeModuleNewAppInfo) result.getDataOf(10102));
                        BusDispatcher.post(cmd, partOneResp);
                    }
                } else {
                    BusDispatcher.postFailure(cmd, result.getMessage());
                }
            }
        });
    }

    public static void loadPartTwo() {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = requestPartTwo();
                String cmd = "BUS_HOME_HOT_GAME_PART_TWO";
                if (result == null) {
                    BusDispatcher.postEmpty(cmd);
                } else if (result.isSuccess()) {
                    // Every field is filled by command id whether or not that id was requested for
                    // the current channel. On lite or basic channels, several setters therefore
                    // receive whatever getDataOf returns for an id that was never added.
                    HomeHotPartTwoResp partTwoResp = new HomeHotPartTwoResp();
                    partTwoResp.setFeaturedAppListInfo((HomeHotPartTwoResp.HomeCommonAppListInfo) result.getDataOf(10219));
                    partTwoResp.setAllRankAppInfo((AllRankAppInfo) result.getDataOf(10115));
                    partTwoResp.setExtraAppListInfo((HomeHotPartTwoResp.HomeCommonAppListInfo) result.getDataOf(10220));
                    partTwoResp.setNewServerAppInfo((HomeHotPartTwoResp.HomeNewServerAppInfo) result.getDataOf(10110));
                    partTwoResp.setAmwayList((List<AmwayInfo>) result.getDataOf(10212));
                    partTwoResp.setGoodsInfo((HomeHotPartTwoResp.HomeGoodsInfo) result.getDataOf(12101));
                    partTwoResp.setHotServerAppListInfo((HomeHotPartTwoResp.HomeCommonAppListInfo) result.getDataOf(10218));
                    partTwoResp.setBannerList((List<BannerInfo>) result.getDataOf(10210));
                    partTwoResp.setH5GoodAppInfo((HomeHotPartTwoResp.HomeH5GoodAppInfo) result.getDataOf(10206));
                    partTwoResp.setAppList((List<AppInfo>) result.getDataOf(10207));
                    List<HomeHotPartOneResp.HomeBannerListInfo> bannerList = (List<HomeHotPartOneResp.HomeBannerListInfo>) result.getDataOf(10213);
                    // At least two groups are required because index 1 is read; a list with one
                    // group leaves this banner field unset.
                    if (bannerList != null && bannerList.size() > 1) {
                        HomeHotPartOneResp.HomeBannerListInfo bannerListInfo = bannerList.get(1);
                        partTwoResp.setBannerListInfo(bannerListInfo);
                    }
                    partTwoResp.setTopicAppInfo((HomeHotPartTwoResp.HomeTopicAppInfo) result.getDataOf(10221));
                    List<ClassAppListInfo> list = (List<ClassAppListInfo>) result.getDataOf(getClassListRequestId());
                    // Lite channels drop null class entries and entries whose app list is null or
                    // empty, and always pass a new list, which may be empty. Other channels pass
                    // the server list unchanged, including null.
                    if (ChannelHelper.isLiteChannel()) {
                        List<ClassAppListInfo> filtList = new ArrayList<>();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                ClassAppListInfo classAppListInfo = list.get(i);
                                if (classAppListInfo != null && classAppListInfo.getAppList() != null
                                        && classAppListInfo.getAppList().size() > 0) {
                                    filtList.add(classAppListInfo);
                                }
                            }
                        }
                        partTwoResp.setClassAppList(filtList);
                    } else {
                        partTwoResp.setClassAppList(list);
                    }
                    partTwoResp.setClassInfo((HomeHotPartTwoResp.HomeClassInfo) result.getDataOf(10222));
                    BusDispatcher.post(cmd, partTwoResp);
                } else {
                    BusDispatcher.postFailure(cmd, result.getMessage());
                }
            }
        });
    }
}
