package app.group.dao;

/**
 * The note DAO that NoteInfoDaoImpl implements; it is the GroupDao that DatabaseManager.groupDao()
 * hands out.
 */
public interface NoteInfoDao extends GroupDao {
}
