package dao;

/**
 * Third DAO of DatabaseManager_Impl, over groups_info (the GroupInfo entity of the generated
 * validation text). Nothing queries through it; the labels are read and written through ClipDao.
 */
public interface GroupInfoDao {
}
