/*
 * Opens one session over the ad database. It takes a private copy of each DAO's config from the
 * master's shared map, gives each copy the requested identity scope, and builds one DAO per table
 * bound to this session. It also registers each DAO under its entity class, so generic session
 * calls on an entity reach the right DAO.
 */
package com.lordara.ad.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AdDaoSession extends AbstractDaoSession {

    private final DaoConfig advertisementCardDaoConfig;
    private final DaoConfig rewardCardDaoConfig;
    private final DaoConfig adDownloadFileDaoConfig;

    private final AdvertisementCardDao advertisementCardDao;
    private final RewardCardDao rewardCardDao;
    private final AdDownloadFileDao adDownloadFileDao;

    public AdDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so the identity scope set up on the next line belongs to this
        // session alone and is not shared with other sessions built from the same map. The DAO
        // class must already be in the map; if it is not, get returns null and the clone throws.
        advertisementCardDaoConfig = daoConfigMap.get(AdvertisementCardDao.class).clone();
        advertisementCardDaoConfig.initIdentityScope(type);

        rewardCardDaoConfig = daoConfigMap.get(RewardCardDao.class).clone();
        rewardCardDaoConfig.initIdentityScope(type);

        adDownloadFileDaoConfig = daoConfigMap.get(AdDownloadFileDao.class).clone();
        adDownloadFileDaoConfig.initIdentityScope(type);

        advertisementCardDao = new AdvertisementCardDao(advertisementCardDaoConfig, this);
        rewardCardDao = new RewardCardDao(rewardCardDaoConfig, this);
        adDownloadFileDao = new AdDownloadFileDao(adDownloadFileDaoConfig, this);

        // AdvertisementCardDao is registered under AdData, so entity-based session calls that
        // receive an AdData go to that DAO.
        registerDao(AdData.class, advertisementCardDao);
        registerDao(RewardCard.class, rewardCardDao);
        registerDao(AdDownloadFile.class, adDownloadFileDao);
    }

    public AdvertisementCardDao getAdvertisementCardDao() {
        return advertisementCardDao;
    }

    public AdDownloadFileDao getAdDownloadFileDao() {
        return adDownloadFileDao;
    }
}
