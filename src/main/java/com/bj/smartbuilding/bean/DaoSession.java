/*
 * A greenDAO session that wires up a single DAO, OpenDoorRecordDao, for OpenDoorRecord entities.
 * The constructor copies the shared config for that DAO and gives the copy its own identity scope
 * of the requested type. It then builds the DAO on that copy and registers it, so the base session
 * can route OpenDoorRecord operations to it.
 */
package com.bj.smartbuilding.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig openDoorRecordDaoConfig;

    public final OpenDoorRecordDao openDoorRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set up next belongs to this session
        // only. The map must hold an entry for OpenDoorRecordDao, or get returns null and clone
        // throws.
        openDoorRecordDaoConfig = daoConfigMap.get(OpenDoorRecordDao.class).clone();
        openDoorRecordDaoConfig.initIdentityScope(type);

        openDoorRecordDao = new OpenDoorRecordDao(openDoorRecordDaoConfig, this);

        registerDao(OpenDoorRecord.class, openDoorRecordDao);
    }
    
    /**
     * Empties the identity scope of this session's cloned config. After that, entities are no
     * longer served from that cache and are loaded from the database again.
     */
    public void clear() {
        openDoorRecordDaoConfig.clearIdentityScope();
    }

    public OpenDoorRecordDao getOpenDoorRecordDao() {
        return openDoorRecordDao;
    }
}
