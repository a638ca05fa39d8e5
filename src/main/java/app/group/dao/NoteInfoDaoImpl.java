/*
 * Reads and writes ClipItem rows of the note_info table through Room. Each DAO method runs its SQL
 * inside one DBUtil.performBlocking call, which blocks the caller until the work is done. Writes
 * ask for a writable connection inside a transaction, and reads ask for a read-only connection
 * without one. Three adapters, built once in the constructor, hold the insert, delete-by-id and
 * full-row update SQL and bind ClipItem fields in column order. The query methods map each result
 * row back into a new ClipItem field by field. dateConverter and bitmapConverter are shared by
 * both directions, so dates and image lists go through the same instances when stored and when
 * loaded.
 */
package app.group.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import com.meldatro.apps.clipboard.room.typeconverter.BitmapConverters;

import converter.DateConverters;

import entity.ClipItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements NoteInfoDao. Its only state is the database handle, the three adapters and the two
 * converters; all are final and set at construction, so an instance can be reused for every call.
 */
public final class NoteInfoDaoImpl implements NoteInfoDao {

    /**
     * Static singleton of the nested class, through which callers ask which converters must be
     * supplied from outside.
     */
    public static final Companion Companion = new Companion();
    
    /**
     * Turns Date values into nullable Long timestamps for binding and back into Date when rows are
     * read. The month and day queries divide the stored value by 1000, so they treat it as
     * milliseconds.
     */
    public final DateConverters dateConverter = new DateConverters();
    
    /**
     * Turns the images list into JSON text for the images column and parses that text back. It is
     * used by the insert and update binders and by all seven row readers.
     */
    public final BitmapConverters bitmapConverter = new BitmapConverters();
    /**
     * Database handle passed to every performBlocking call. The constructor's null check
     * guarantees it is present.
     */
    public final RoomDatabase __db;
    /**
     * Binder for the insert statement. Its createQuery and bind must agree on the sixteen
     * placeholders and their column order.
     */
    public final EntityInsertAdapter<ClipItem> __insertAdapterOfClipItem;
    /**
     * Deletes by _id alone, through DeleteAdapter.
     */
    public final EntityDeleteOrUpdateAdapter<ClipItem> __deleteAdapterOfClipItem;
    /**
     * Binder for the full-row update keyed on _id. It binds seventeen values, and the last one is
     * the id used by the WHERE clause.
     */
    public final EntityDeleteOrUpdateAdapter<ClipItem> __updateAdapterOfClipItem;

    /**
     * Builds the three adapters once. Their bind methods read dateConverter and bitmapConverter
     * from this instance when they run, and field initializers have already created both
     * converters before this body starts.
     */
    public NoteInfoDaoImpl(RoomDatabase __db) {
        // Throws at once when no database is given, instead of failing later inside
        // performBlocking.
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfClipItem = new EntityInsertAdapter<ClipItem>() {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in _id when the item's id is 0, so such an item is
                // never written with key 0. OR ABORT makes a constraint failure stop the statement
                // and raise an error rather than overwrite an existing row. The sixteen columns
                // listed here line up one to one with bind positions 1 to 16.
                return "INSERT OR ABORT INTO `note_info` (`_id`,`group_id`,`content`,`font`,`font_size`,`font_color`,`bg_color`,`under_line_color`,`favorite`,`sort`,`create_at`,`update_at`,`mode`,`etc`,`images`,`color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, ClipItem entity) {
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                // The raw id is bound even when it is 0; the nullif in the SQL turns that case
                // into NULL.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGroupId());
                String content = entity.getContent();
                // A nullable text field binds SQL NULL explicitly. A null content therefore stays
                // NULL in the table, and searchNotes' LIKE never matches it.
                if (content == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, content);
                }
                String font = entity.getFont();
                if (font == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, font);
                }
                // fontSize is bound as a double, and the readers narrow it back to float.
                statement.bindDouble(5, entity.getFontSize());
                // The three color values are bound as longs, and the readers cast them back to
                // int.
                statement.bindLong(6, entity.getFontColor());
                statement.bindLong(7, entity.getBgColor());
                statement.bindLong(8, entity.getUnderLineColor());
                // favorite and sort are bound as longs. The ordered queries put higher favorite
                // values first, then higher sort values.
                statement.bindLong(9, entity.getFavorite());
                statement.bindLong(10, entity.getSort());
                Date createAt = entity.getCreateAt();
                // A null date, or a converter that returns null, stores NULL in create_at. The
                // month and day filters never match such a row.
                Long _tmp = dateConverter.toTimestamp(createAt);
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp);
                }
                Date updateAt = entity.getUpdateAt();
                // update_at follows the same null rule; it is the column used by sort modes 2 and
                // 3.
                Long _tmp_1 = dateConverter.toTimestamp(updateAt);
                if (_tmp_1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_1);
                }
                String mode = entity.getMode();
                if (mode == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, mode);
                }
                String etc = entity.getEtc();
                if (etc == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, etc);
                }
                ArrayList images = entity.getImages();
                // The image list is stored as JSON text. When listToJson gives null, the column is
                // set to NULL, and readers then produce a null list without calling jsonToList.
                String _tmp_2 = bitmapConverter.listToJson(images);
                if (_tmp_2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, _tmp_2);
                }
                // color is written to note_info's own column, separate from any color held by the
                // group row.
                String color = entity.getColor();
                if (color == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, color);
                }
            }
        };
        // The delete adapter binds only the id, so the other fields of the item passed to
        // deleteNote are ignored.
        this.__deleteAdapterOfClipItem = new DeleteAdapter();
        this.__updateAdapterOfClipItem = new EntityDeleteOrUpdateAdapter<ClipItem>() {
            @Override
            public String createQuery() {
                // Every column, _id included, is rewritten from the item, and OR ABORT turns a
                // constraint conflict into an error. Both the SET _id and the WHERE _id take the
                // item's id, so the key of the row never changes here.
                return "UPDATE OR ABORT `note_info` SET `_id` = ?,`group_id` = ?,`content` = ?,`font` = ?,`font_size` = ?,`font_color` = ?,`bg_color` = ?,`under_line_color` = ?,`favorite` = ?,`sort` = ?,`create_at` = ?,`update_at` = ?,`mode` = ?,`etc` = ?,`images` = ?,`color` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, ClipItem entity) {
                // Placeholders 1 to 16 are bound exactly as in the insert adapter. A column added
                // to one adapter must also be added to the other and to every row reader.
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGroupId());
                String content = entity.getContent();
                if (content == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, content);
                }
                String font = entity.getFont();
                if (font == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, font);
                }
                statement.bindDouble(5, entity.getFontSize());
                statement.bindLong(6, entity.getFontColor());
                statement.bindLong(7, entity.getBgColor());
                statement.bindLong(8, entity.getUnderLineColor());
                statement.bindLong(9, entity.getFavorite());
                statement.bindLong(10, entity.getSort());
                Date createAt = entity.getCreateAt();
                Long _tmp = dateConverter.toTimestamp(createAt);
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp);
                }
                Date updateAt = entity.getUpdateAt();
                Long _tmp_1 = dateConverter.toTimestamp(updateAt);
                if (_tmp_1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_1);
                }
                String mode = entity.getMode();
                if (mode == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, mode);
                }
                String etc = entity.getEtc();
                if (etc == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, etc);
                }
                ArrayList images = entity.getImages();
                String _tmp_2 = bitmapConverter.listToJson(images);
                if (_tmp_2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, _tmp_2);
                }
                String color = entity.getColor();
                if (color == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, color);
                }
                // The seventeenth placeholder is the WHERE key. If no row has this id, the update
                // changes nothing and raises no error.
                statement.bindLong(17, entity.getId());
            }
        };
    }

    @Override
    public Long insertNoteReturningId(ClipItem clipItem) {
        // The flags false and true ask for a writable connection and run the block in a
        // transaction, so an exception rolls the insert back.
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            return __insertAdapterOfClipItem.insertAndReturnId(_connection, clipItem);
        });
    }

    @Override
    public void deleteSelectedGroupNotes() {
        // The subquery picks the group with selected = 1. If none is selected, it yields NULL,
        // group_id = NULL is never true, and nothing is deleted. If several groups are selected,
        // only the first row the subquery returns is compared.
        final String _sql = "DELETE FROM note_info where group_id = (select id from groups_info where selected = 1)";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A single step runs the DELETE, since the statement returns no rows to read.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                // Closing in finally releases the prepared statement even when step throws.
                _stmt.close();
            }
        });
    }
    @Override
    public void updateNote(ClipItem clipItem) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __updateAdapterOfClipItem.handle(_connection, clipItem);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateNotes(List<ClipItem> list) {
        // The whole list runs in one transaction, so an exception on any item also rolls back the
        // updates already made for earlier items.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __updateAdapterOfClipItem.handleMultiple(_connection, list);
            return Unit.INSTANCE;
        });
    }

    /**
     * Sets favorite on the note whose _id is id.
     */
    @Override
    public void updateFavorite(Long id, long favorite) {
        // Changes only the favorite column; update_at and every other column keep their stored
        // values.
        final String _sql = "update note_info set favorite = ? where _id = ?";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // favorite goes first because its placeholder comes before the _id placeholder
                // in the SQL.
                _stmt.bindLong(_argIndex, favorite);
                _argIndex = 2;
                // A null id binds NULL. Since _id = NULL is never true, no row is updated.
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, id);
                }
                // One step runs the UPDATE; whether a row matched is not reported back to the
                // caller.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteNote(ClipItem noteInfo) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __deleteAdapterOfClipItem.handle(_connection, noteInfo);
            return Unit.INSTANCE;
        });
    }

    @Override
    public List<ClipItem> searchNotes(String query, int sort) {
        // '%' || ? || '%' builds a substring pattern. Because there is no ESCAPE clause, a % or _
        // inside query acts as a wildcard. A NULL content never matches, and a null query makes
        // the whole pattern NULL, so no row matches. The LEFT JOIN keeps notes whose group row is
        // missing; for them the joined groups_info columns are NULL.
        final String _sql = "select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where note_info.content LIKE '%' || ? || '%' order by favorite desc, sort desc, case when ? = 0 then create_at end desc, case when ? = 1 then create_at end asc, case when ? = 2 then update_at end desc, case when ? = 3 then update_at end asc";
        // The flags true and false ask for a read-only connection without a transaction, as all of
        // the query methods do.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Placeholder 1 is the search text. A null query binds SQL NULL, and the resulting
                // list is empty.
                if (query == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, query);
                }
                // The same sort value is bound into four placeholders because each CASE has its
                // own. With sort = 2, only the third CASE gives a value, so notes tied on favorite
                // and sort are ordered by update_at, newest first. The other three CASEs are NULL
                // for every row and do not change the order. A sort outside 0 to 3 leaves all four
                // NULL, so such ties have no defined order.
                _argIndex = 2;
                _stmt.bindLong(_argIndex, sort);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, sort);
                _argIndex = 4;
                _stmt.bindLong(_argIndex, sort);
                _argIndex = 5;
                _stmt.bindLong(_argIndex, sort);
                // Column positions are looked up once, by name, before stepping. A column missing
                // from the result throws here rather than on each row.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
                final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfFont = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font");
                final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_size");
                final int _columnIndexOfFontColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_color");
                final int _columnIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bg_color");
                final int _columnIndexOfUnderLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "under_line_color");
                final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "favorite");
                final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
                final int _columnIndexOfCreateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_at");
                final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_at");
                final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
                final int _columnIndexOfETC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etc");
                final int _columnIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                // Starts empty, so a query that matches nothing returns an empty list, never null.
                final List<ClipItem> _result = new ArrayList<ClipItem>();
                // Each step advances to the next row, and the loop ends when step returns false.
                while (_stmt.step()) {
                    final ClipItem _item;
                    _item = new ClipItem();
                    final long _tmpId;
                    // _id and group_id are read straight as longs, with no null check.
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    _item.setId(_tmpId);
                    final long _tmpGroupId;
                    _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
                    _item.setGroupId(_tmpGroupId);
                    final String _tmpContent;
                    // isNull is checked first, so a SQL NULL becomes a Java null and is not read
                    // as text.
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    _item.setContent(_tmpContent);
                    final String _tmpFont;
                    if (_stmt.isNull(_columnIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = _stmt.getText(_columnIndexOfFont);
                    }
                    _item.setFont(_tmpFont);
                    final float _tmpFontSize;
                    // font_size comes back as a double and is narrowed to float, which drops any
                    // extra precision.
                    _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
                    _item.setFontSize(_tmpFontSize);
                    final int _tmpFontColor;
                    // The color columns are read as longs and cast to int, which keeps only the
                    // low 32 bits.
                    _tmpFontColor = (int) (_stmt.getLong(_columnIndexOfFontColor));
                    _item.setFontColor(_tmpFontColor);
                    final int _tmpBgColor;
                    _tmpBgColor = (int) (_stmt.getLong(_columnIndexOfBgColor));
                    _item.setBgColor(_tmpBgColor);
                    final int _tmpUnderLinkColor;
                    _tmpUnderLinkColor = (int) (_stmt.getLong(_columnIndexOfUnderLinkColor));
                    _item.setUnderLineColor(_tmpUnderLinkColor);
                    final long _tmpFavorite;
                    // favorite and sort are read as longs, matching how the adapters bind them.
                    _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite);
                    _item.setFavorite(_tmpFavorite);
                    final long _tmpSort;
                    _tmpSort = _stmt.getLong(_columnIndexOfSort);
                    _item.setSort(_tmpSort);
                    final Long _tmp;
                    // create_at is boxed into a nullable Long so that a NULL reaches toDate as
                    // null, not as 0.
                    if (_stmt.isNull(_columnIndexOfCreateAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreateAt);
                    }
                    final Date _tmpCreateAt;
                    _tmpCreateAt = dateConverter.toDate(_tmp);
                    _item.setCreateAt(_tmpCreateAt);
                    final Long _tmp_1;
                    // update_at is read the same way, so a row without an update time gets
                    // whatever toDate returns for null.
                    if (_stmt.isNull(_columnIndexOfUpdateAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfUpdateAt);
                    }
                    final Date _tmpUpdateAt;
                    _tmpUpdateAt = dateConverter.toDate(_tmp_1);
                    _item.setUpdateAt(_tmpUpdateAt);
                    final String _tmpMode;
                    if (_stmt.isNull(_columnIndexOfMode)) {
                        _tmpMode = null;
                    } else {
                        _tmpMode = _stmt.getText(_columnIndexOfMode);
                    }
                    _item.setMode(_tmpMode);
                    final String _tmpETC;
                    if (_stmt.isNull(_columnIndexOfETC)) {
                        _tmpETC = null;
                    } else {
                        _tmpETC = _stmt.getText(_columnIndexOfETC);
                    }
                    _item.setEtc(_tmpETC);
                    final String _tmp_2;
                    // The images text is fetched only when the column is not NULL.
                    if (_stmt.isNull(_columnIndexOfImages)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfImages);
                    }
                    final ArrayList _tmpImages;
                    // jsonToList runs only on real text. A NULL column gives a null list, which
                    // keeps it distinct from an empty JSON list.
                    if (_tmp_2 == null) {
                        _tmpImages = null;
                    } else {
                        _tmpImages = bitmapConverter.jsonToList(_tmp_2);
                    }
                    _item.setImages(_tmpImages);
                    final String _tmpColor;
                    // A NULL color leaves the item's color null.
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _stmt.getText(_columnIndexOfColor);
                    }
                    _item.setColor(_tmpColor);
                    // Items are appended in result order, so the list keeps the ORDER BY sequence.
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }
    @Override
    public List<ClipItem> getNotesOfMonth(String yearMonth) {
        // create_at / 1000 uses integer division to turn milliseconds into whole seconds for
        // 'unixepoch'. 'localtime' then shifts into the device time zone before formatting with
        // '%Y-%m'. yearMonth must therefore be a four-digit year, a hyphen and a two-digit month;
        // since the comparison is on text, a month written without its leading zero matches
        // nothing. Rows with NULL create_at format to NULL and are left out.
        final String _sql = "select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where strftime('%Y-%m', create_at / 1000,'unixepoch', 'localtime') = ? order by create_at asc";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // yearMonth is the only parameter, bound as text with no null branch.
                _stmt.bindText(_argIndex, yearMonth);
                // Column lookup and row mapping from here on follow the same pattern as
                // searchNotes.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
                final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfFont = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font");
                final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_size");
                final int _columnIndexOfFontColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_color");
                final int _columnIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bg_color");
                final int _columnIndexOfUnderLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "under_line_color");
                final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "favorite");
                final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
                final int _columnIndexOfCreateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_at");
                final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_at");
                final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
                final int _columnIndexOfETC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etc");
                final int _columnIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                final List<ClipItem> _result = new ArrayList<ClipItem>();
                // Rows arrive in create_at ascending order, and the list keeps that order.
                while (_stmt.step()) {
                    final ClipItem _item;
                    _item = new ClipItem();
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    _item.setId(_tmpId);
                    final long _tmpGroupId;
                    _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
                    _item.setGroupId(_tmpGroupId);
                    final String _tmpContent;
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    _item.setContent(_tmpContent);
                    final String _tmpFont;
                    if (_stmt.isNull(_columnIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = _stmt.getText(_columnIndexOfFont);
                    }
                    _item.setFont(_tmpFont);
                    final float _tmpFontSize;
                    // Narrowed to float, as in the other readers.
                    _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
                    _item.setFontSize(_tmpFontSize);
                    final int _tmpFontColor;
                    // The int casts keep only the low 32 bits of each stored color.
                    _tmpFontColor = (int) (_stmt.getLong(_columnIndexOfFontColor));
                    _item.setFontColor(_tmpFontColor);
                    final int _tmpBgColor;
                    _tmpBgColor = (int) (_stmt.getLong(_columnIndexOfBgColor));
                    _item.setBgColor(_tmpBgColor);
                    final int _tmpUnderLinkColor;
                    _tmpUnderLinkColor = (int) (_stmt.getLong(_columnIndexOfUnderLinkColor));
                    _item.setUnderLineColor(_tmpUnderLinkColor);
                    final long _tmpFavorite;
                    _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite);
                    _item.setFavorite(_tmpFavorite);
                    final long _tmpSort;
                    _tmpSort = _stmt.getLong(_columnIndexOfSort);
                    _item.setSort(_tmpSort);
                    final Long _tmp;
                    if (_stmt.isNull(_columnIndexOfCreateAt)) {
                        _tmp = null;
                    } else {
                        // A non-NULL create_at is boxed before conversion, and toDate turns it
                        // back into a Date.
                        _tmp = _stmt.getLong(_columnIndexOfCreateAt);
                    }
                    final Date _tmpCreateAt;
                    _tmpCreateAt = dateConverter.toDate(_tmp);
                    _item.setCreateAt(_tmpCreateAt);
                    final Long _tmp_1;
                    if (_stmt.isNull(_columnIndexOfUpdateAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfUpdateAt);
                    }
                    final Date _tmpUpdateAt;
                    _tmpUpdateAt = dateConverter.toDate(_tmp_1);
                    _item.setUpdateAt(_tmpUpdateAt);
                    final String _tmpMode;
                    if (_stmt.isNull(_columnIndexOfMode)) {
                        _tmpMode = null;
                    } else {
                        _tmpMode = _stmt.getText(_columnIndexOfMode);
                    }
                    _item.setMode(_tmpMode);
                    final String _tmpETC;
                    if (_stmt.isNull(_columnIndexOfETC)) {
                        _tmpETC = null;
                    } else {
                        _tmpETC = _stmt.getText(_columnIndexOfETC);
                    }
                    _item.setEtc(_tmpETC);
                    final String _tmp_2;
                    if (_stmt.isNull(_columnIndexOfImages)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfImages);
                    }
                    final ArrayList _tmpImages;
                    if (_tmp_2 == null) {
                        _tmpImages = null;
                    } else {
                        // Parsed only when the images column holds text; otherwise the list stays
                        // null.
                        _tmpImages = bitmapConverter.jsonToList(_tmp_2);
                    }
                    _item.setImages(_tmpImages);
                    final String _tmpColor;
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _stmt.getText(_columnIndexOfColor);
                    }
                    _item.setColor(_tmpColor);
                    // Every matching row is added, with no limit on the list size.
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }
    @Override
    public List<ClipItem> getNotesOfDay(String dayText) {
        // Uses the same millisecond-to-seconds and local-time conversion as getNotesOfMonth, but
        // formats to year-month-day.
        final String _sql = "select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where strftime('%Y-%m-%d', create_at / 1000,'unixepoch', 'localtime') = ? order by create_at asc";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Binds the day string to the only placeholder.
                _stmt.bindText(_argIndex, dayText);
                // Each of the sixteen column names must exist in the result, or the lookup throws
                // before any row is read.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
                final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfFont = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font");
                final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_size");
                final int _columnIndexOfFontColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_color");
                final int _columnIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bg_color");
                final int _columnIndexOfUnderLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "under_line_color");
                final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "favorite");
                final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
                final int _columnIndexOfCreateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_at");
                final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_at");
                final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
                final int _columnIndexOfETC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etc");
                final int _columnIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                final List<ClipItem> _result = new ArrayList<ClipItem>();
                // The loop appends rows until step reports no more, so a day with no notes returns
                // an empty list.
                while (_stmt.step()) {
                    final ClipItem _item;
                    _item = new ClipItem();
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    _item.setId(_tmpId);
                    final long _tmpGroupId;
                    _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
                    _item.setGroupId(_tmpGroupId);
                    final String _tmpContent;
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    _item.setContent(_tmpContent);
                    final String _tmpFont;
                    if (_stmt.isNull(_columnIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = _stmt.getText(_columnIndexOfFont);
                    }
                    _item.setFont(_tmpFont);
                    final float _tmpFontSize;
                    // The font size is read as a double and narrowed to float.
                    _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
                    _item.setFontSize(_tmpFontSize);
                    final int _tmpFontColor;
                    _tmpFontColor = (int) (_stmt.getLong(_columnIndexOfFontColor));
                    _item.setFontColor(_tmpFontColor);
                    final int _tmpBgColor;
                    _tmpBgColor = (int) (_stmt.getLong(_columnIndexOfBgColor));
                    _item.setBgColor(_tmpBgColor);
                    final int _tmpUnderLinkColor;
                    _tmpUnderLinkColor = (int) (_stmt.getLong(_columnIndexOfUnderLinkColor));
                    _item.setUnderLineColor(_tmpUnderLinkColor);
                    final long _tmpFavorite;
                    _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite);
                    _item.setFavorite(_tmpFavorite);
                    final long _tmpSort;
                    _tmpSort = _stmt.getLong(_columnIndexOfSort);
                    _item.setSort(_tmpSort);
                    final Long _tmp;
                    if (_stmt.isNull(_columnIndexOfCreateAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreateAt);
                    }
                    final Date _tmpCreateAt;
                    // toDate receives null for a NULL create_at, so the conversion of missing
                    // dates is left to the converter.
                    _tmpCreateAt = dateConverter.toDate(_tmp);
                    _item.setCreateAt(_tmpCreateAt);
                    final Long _tmp_1;
                    if (_stmt.isNull(_columnIndexOfUpdateAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfUpdateAt);
                    }
                    final Date _tmpUpdateAt;
                    _tmpUpdateAt = dateConverter.toDate(_tmp_1);
                    _item.setUpdateAt(_tmpUpdateAt);
                    final String _tmpMode;
                    if (_stmt.isNull(_columnIndexOfMode)) {
                        _tmpMode = null;
                    } else {
                        _tmpMode = _stmt.getText(_columnIndexOfMode);
                    }
                    _item.setMode(_tmpMode);
                    final String _tmpETC;
                    if (_stmt.isNull(_columnIndexOfETC)) {
                        _tmpETC = null;
                    } else {
                        _tmpETC = _stmt.getText(_columnIndexOfETC);
                    }
                    _item.setEtc(_tmpETC);
                    final String _tmp_2;
                    if (_stmt.isNull(_columnIndexOfImages)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfImages);
                    }
                    final ArrayList _tmpImages;
                    if (_tmp_2 == null) {
                        _tmpImages = null;
                    } else {
                        // JSON text is turned back into the image list only when the column is
                        // present.
                        _tmpImages = bitmapConverter.jsonToList(_tmp_2);
                    }
                    _item.setImages(_tmpImages);
                    final String _tmpColor;
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _stmt.getText(_columnIndexOfColor);
                    }
                    _item.setColor(_tmpColor);
                    // Rows are added in create_at ascending order.
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }
    @Override
    public List<ClipItem> getAllNotes() {
        // If no group has that name, the subquery yields NULL, group_id != NULL is never true, and
        // the list comes back empty. Notes whose group_id is NULL are also left out, for the same
        // reason. If several groups share the name, only the first subquery row is compared.
        final String _sql = "select * from note_info where group_id != (select id from groups_info where name = 'text_for_memo')";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // No parameters are bound, so column lookup starts at once. Since select * has no
                // join, the color column read below is note_info's own.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
                final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfFont = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font");
                final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_size");
                final int _columnIndexOfFontColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_color");
                final int _columnIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bg_color");
                final int _columnIndexOfUnderLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "under_line_color");
                final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "favorite");
                final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
                final int _columnIndexOfCreateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_at");
                final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_at");
                final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
                final int _columnIndexOfETC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etc");
                final int _columnIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                final List<ClipItem> _result = new ArrayList<ClipItem>();
                // Rows are appended in whatever order SQLite returns them, because the query
                // requests none.
                while (_stmt.step()) {
                    final ClipItem _item;
                    _item = new ClipItem();
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    _item.setId(_tmpId);
                    final long _tmpGroupId;
                    _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
                    _item.setGroupId(_tmpGroupId);
                    final String _tmpContent;
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    _item.setContent(_tmpContent);
                    final String _tmpFont;
                    if (_stmt.isNull(_columnIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = _stmt.getText(_columnIndexOfFont);
                    }
                    _item.setFont(_tmpFont);
                    final float _tmpFontSize;
                    // The stored double is narrowed back to float.
                    _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
                    _item.setFontSize(_tmpFontSize);
                    final int _tmpFontColor;
                    _tmpFontColor = (int) (_stmt.getLong(_columnIndexOfFontColor));
                    _item.setFontColor(_tmpFontColor);
                    final int _tmpBgColor;
                    _tmpBgColor = (int) (_stmt.getLong(_columnIndexOfBgColor));
                    _item.setBgColor(_tmpBgColor);
                    final int _tmpUnderLinkColor;
                    _tmpUnderLinkColor = (int) (_stmt.getLong(_columnIndexOfUnderLinkColor));
                    _item.setUnderLineColor(_tmpUnderLinkColor);
                    final long _tmpFavorite;
                    _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite);
                    _item.setFavorite(_tmpFavorite);
                    final long _tmpSort;
                    _tmpSort = _stmt.getLong(_columnIndexOfSort);
                    _item.setSort(_tmpSort);
                    final Long _tmp;
                    if (_stmt.isNull(_columnIndexOfCreateAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreateAt);
                    }
                    final Date _tmpCreateAt;
                    // create_at passes through the shared converter, so dates read here match
                    // those written by the adapters.
                    _tmpCreateAt = dateConverter.toDate(_tmp);
                    _item.setCreateAt(_tmpCreateAt);
                    final Long _tmp_1;
                    if (_stmt.isNull(_columnIndexOfUpdateAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfUpdateAt);
                    }
                    final Date _tmpUpdateAt;
                    _tmpUpdateAt = dateConverter.toDate(_tmp_1);
                    _item.setUpdateAt(_tmpUpdateAt);
                    final String _tmpMode;
                    if (_stmt.isNull(_columnIndexOfMode)) {
                        _tmpMode = null;
                    } else {
                        _tmpMode = _stmt.getText(_columnIndexOfMode);
                    }
                    _item.setMode(_tmpMode);
                    final String _tmpETC;
                    if (_stmt.isNull(_columnIndexOfETC)) {
                        _tmpETC = null;
                    } else {
                        _tmpETC = _stmt.getText(_columnIndexOfETC);
                    }
                    _item.setEtc(_tmpETC);
                    final String _tmp_2;
                    if (_stmt.isNull(_columnIndexOfImages)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfImages);
                    }
                    final ArrayList _tmpImages;
                    if (_tmp_2 == null) {
                        _tmpImages = null;
                    } else {
                        // The images text goes back through the same converter instance used when
                        // the row was written.
                        _tmpImages = bitmapConverter.jsonToList(_tmp_2);
                    }
                    _item.setImages(_tmpImages);
                    final String _tmpColor;
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _stmt.getText(_columnIndexOfColor);
                    }
                    // The color here is the value the insert and update adapters stored in
                    // note_info.
                    _item.setColor(_tmpColor);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }
    @Override
    public ClipItem getNoteById(long id) {
        final String _sql = "select * from note_info where _id = ?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // The id is bound as a long; the column lookups below run even if no row matches.
                _stmt.bindLong(_argIndex, id);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
                final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfFont = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font");
                final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_size");
                final int _columnIndexOfFontColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_color");
                final int _columnIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bg_color");
                final int _columnIndexOfUnderLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "under_line_color");
                final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "favorite");
                final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
                final int _columnIndexOfCreateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_at");
                final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_at");
                final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
                final int _columnIndexOfETC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etc");
                final int _columnIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                final ClipItem _result;
                // Only one step is taken, so at most the first matching row is mapped.
                if (_stmt.step()) {
                    _result = new ClipItem();
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    _result.setId(_tmpId);
                    final long _tmpGroupId;
                    _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
                    _result.setGroupId(_tmpGroupId);
                    final String _tmpContent;
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    _result.setContent(_tmpContent);
                    final String _tmpFont;
                    if (_stmt.isNull(_columnIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = _stmt.getText(_columnIndexOfFont);
                    }
                    _result.setFont(_tmpFont);
                    final float _tmpFontSize;
                    // The float field gets the double value narrowed.
                    _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
                    _result.setFontSize(_tmpFontSize);
                    final int _tmpFontColor;
                    _tmpFontColor = (int) (_stmt.getLong(_columnIndexOfFontColor));
                    _result.setFontColor(_tmpFontColor);
                    final int _tmpBgColor;
                    _tmpBgColor = (int) (_stmt.getLong(_columnIndexOfBgColor));
                    _result.setBgColor(_tmpBgColor);
                    final int _tmpUnderLinkColor;
                    _tmpUnderLinkColor = (int) (_stmt.getLong(_columnIndexOfUnderLinkColor));
                    _result.setUnderLineColor(_tmpUnderLinkColor);
                    final long _tmpFavorite;
                    _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite);
                    _result.setFavorite(_tmpFavorite);
                    final long _tmpSort;
                    _tmpSort = _stmt.getLong(_columnIndexOfSort);
                    _result.setSort(_tmpSort);
                    final Long _tmp;
                    if (_stmt.isNull(_columnIndexOfCreateAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreateAt);
                    }
                    final Date _tmpCreateAt;
                    // A NULL create_at reaches toDate as null, and the item gets whatever the
                    // converter returns for it.
                    _tmpCreateAt = dateConverter.toDate(_tmp);
                    _result.setCreateAt(_tmpCreateAt);
                    final Long _tmp_1;
                    if (_stmt.isNull(_columnIndexOfUpdateAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfUpdateAt);
                    }
                    final Date _tmpUpdateAt;
                    _tmpUpdateAt = dateConverter.toDate(_tmp_1);
                    _result.setUpdateAt(_tmpUpdateAt);
                    final String _tmpMode;
                    if (_stmt.isNull(_columnIndexOfMode)) {
                        _tmpMode = null;
                    } else {
                        _tmpMode = _stmt.getText(_columnIndexOfMode);
                    }
                    _result.setMode(_tmpMode);
                    final String _tmpETC;
                    if (_stmt.isNull(_columnIndexOfETC)) {
                        _tmpETC = null;
                    } else {
                        _tmpETC = _stmt.getText(_columnIndexOfETC);
                    }
                    _result.setEtc(_tmpETC);
                    final String _tmp_2;
                    if (_stmt.isNull(_columnIndexOfImages)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfImages);
                    }
                    final ArrayList _tmpImages;
                    if (_tmp_2 == null) {
                        _tmpImages = null;
                    } else {
                        // The list is parsed from JSON only when the column holds text.
                        _tmpImages = bitmapConverter.jsonToList(_tmp_2);
                    }
                    _result.setImages(_tmpImages);
                    final String _tmpColor;
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _stmt.getText(_columnIndexOfColor);
                    }
                    _result.setColor(_tmpColor);
                } else {
                    // A missing row gives null rather than an exception, so callers must check for
                    // it.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }
    @Override
    public List<ClipItem> getNotesByGroupId(long groupId) {
        final String _sql = "select * from note_info where group_id = ?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // groupId is bound as a long. A value that matches no row gives an empty list.
                _stmt.bindLong(_argIndex, groupId);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
                final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfFont = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font");
                final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_size");
                final int _columnIndexOfFontColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_color");
                final int _columnIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bg_color");
                final int _columnIndexOfUnderLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "under_line_color");
                final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "favorite");
                final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
                final int _columnIndexOfCreateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_at");
                final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_at");
                final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
                final int _columnIndexOfETC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etc");
                final int _columnIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                final List<ClipItem> _result = new ArrayList<ClipItem>();
                // Maps every matching row, with no limit on the number of rows.
                while (_stmt.step()) {
                    final ClipItem _item;
                    _item = new ClipItem();
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    _item.setId(_tmpId);
                    final long _tmpGroupId;
                    _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
                    _item.setGroupId(_tmpGroupId);
                    final String _tmpContent;
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    _item.setContent(_tmpContent);
                    final String _tmpFont;
                    if (_stmt.isNull(_columnIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = _stmt.getText(_columnIndexOfFont);
                    }
                    _item.setFont(_tmpFont);
                    final float _tmpFontSize;
                    // font_size is read as a double and narrowed to float.
                    _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
                    _item.setFontSize(_tmpFontSize);
                    final int _tmpFontColor;
                    _tmpFontColor = (int) (_stmt.getLong(_columnIndexOfFontColor));
                    _item.setFontColor(_tmpFontColor);
                    final int _tmpBgColor;
                    _tmpBgColor = (int) (_stmt.getLong(_columnIndexOfBgColor));
                    _item.setBgColor(_tmpBgColor);
                    final int _tmpUnderLinkColor;
                    _tmpUnderLinkColor = (int) (_stmt.getLong(_columnIndexOfUnderLinkColor));
                    _item.setUnderLineColor(_tmpUnderLinkColor);
                    final long _tmpFavorite;
                    _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite);
                    _item.setFavorite(_tmpFavorite);
                    final long _tmpSort;
                    _tmpSort = _stmt.getLong(_columnIndexOfSort);
                    _item.setSort(_tmpSort);
                    final Long _tmp;
                    if (_stmt.isNull(_columnIndexOfCreateAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreateAt);
                    }
                    final Date _tmpCreateAt;
                    // Dates are rebuilt through the shared converter, as in the other readers.
                    _tmpCreateAt = dateConverter.toDate(_tmp);
                    _item.setCreateAt(_tmpCreateAt);
                    final Long _tmp_1;
                    if (_stmt.isNull(_columnIndexOfUpdateAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfUpdateAt);
                    }
                    final Date _tmpUpdateAt;
                    _tmpUpdateAt = dateConverter.toDate(_tmp_1);
                    _item.setUpdateAt(_tmpUpdateAt);
                    final String _tmpMode;
                    if (_stmt.isNull(_columnIndexOfMode)) {
                        _tmpMode = null;
                    } else {
                        _tmpMode = _stmt.getText(_columnIndexOfMode);
                    }
                    _item.setMode(_tmpMode);
                    final String _tmpETC;
                    if (_stmt.isNull(_columnIndexOfETC)) {
                        _tmpETC = null;
                    } else {
                        _tmpETC = _stmt.getText(_columnIndexOfETC);
                    }
                    _item.setEtc(_tmpETC);
                    final String _tmp_2;
                    if (_stmt.isNull(_columnIndexOfImages)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfImages);
                    }
                    final ArrayList _tmpImages;
                    if (_tmp_2 == null) {
                        _tmpImages = null;
                    } else {
                        // jsonToList is skipped for a NULL column, leaving the list null.
                        _tmpImages = bitmapConverter.jsonToList(_tmp_2);
                    }
                    _item.setImages(_tmpImages);
                    final String _tmpColor;
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _stmt.getText(_columnIndexOfColor);
                    }
                    _item.setColor(_tmpColor);
                    // Rows are appended in whatever order SQLite returns them.
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }
    /**
     * Returns every note in the group marked selected = 1, each with its group's color. The query
     * has no row limit. sort chooses the date ordering the same way as in searchNotes.
     */
    @Override
    public List<ClipItem> getSelectedGroupNotes(int sort) {
        // As in deleteSelectedGroupNotes, when no group is selected the subquery is NULL and the
        // list is empty, and when several are selected only the first row of the subquery is used.
        // The LEFT JOIN adds the group's color under the name color.
        final String _sql = "select note_info.*, groups_info.color AS color from note_info LEFT JOIN groups_info ON note_info.group_id = groups_info.id where group_id = (select id from groups_info where selected = 1) order by favorite desc, sort desc, case when ? = 0 then create_at end desc, case when ? = 1 then create_at end asc, case when ? = 2 then update_at end desc, case when ? = 3 then update_at end asc";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // There is no search text here, so sort is bound at positions 1 to 4, one for each
                // CASE.
                _stmt.bindLong(_argIndex, sort);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, sort);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, sort);
                _argIndex = 4;
                _stmt.bindLong(_argIndex, sort);
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "_id");
                final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfFont = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font");
                final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_size");
                final int _columnIndexOfFontColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "font_color");
                final int _columnIndexOfBgColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bg_color");
                final int _columnIndexOfUnderLinkColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "under_line_color");
                final int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "favorite");
                final int _columnIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
                final int _columnIndexOfCreateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_at");
                final int _columnIndexOfUpdateAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_at");
                final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
                final int _columnIndexOfETC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "etc");
                final int _columnIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
                final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                final List<ClipItem> _result = new ArrayList<ClipItem>();
                // Rows come out already ordered by favorite, sort and the chosen date, and are
                // appended in that order.
                while (_stmt.step()) {
                    final ClipItem _item;
                    _item = new ClipItem();
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfId);
                    _item.setId(_tmpId);
                    final long _tmpGroupId;
                    _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
                    _item.setGroupId(_tmpGroupId);
                    final String _tmpContent;
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    _item.setContent(_tmpContent);
                    final String _tmpFont;
                    if (_stmt.isNull(_columnIndexOfFont)) {
                        _tmpFont = null;
                    } else {
                        _tmpFont = _stmt.getText(_columnIndexOfFont);
                    }
                    _item.setFont(_tmpFont);
                    final float _tmpFontSize;
                    // The double column is narrowed to the item's float size.
                    _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
                    _item.setFontSize(_tmpFontSize);
                    final int _tmpFontColor;
                    _tmpFontColor = (int) (_stmt.getLong(_columnIndexOfFontColor));
                    _item.setFontColor(_tmpFontColor);
                    final int _tmpBgColor;
                    _tmpBgColor = (int) (_stmt.getLong(_columnIndexOfBgColor));
                    _item.setBgColor(_tmpBgColor);
                    final int _tmpUnderLinkColor;
                    _tmpUnderLinkColor = (int) (_stmt.getLong(_columnIndexOfUnderLinkColor));
                    _item.setUnderLineColor(_tmpUnderLinkColor);
                    final long _tmpFavorite;
                    _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite);
                    _item.setFavorite(_tmpFavorite);
                    final long _tmpSort;
                    _tmpSort = _stmt.getLong(_columnIndexOfSort);
                    _item.setSort(_tmpSort);
                    final Long _tmp;
                    if (_stmt.isNull(_columnIndexOfCreateAt)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfCreateAt);
                    }
                    final Date _tmpCreateAt;
                    // create_at is turned back into a Date through the shared converter.
                    _tmpCreateAt = dateConverter.toDate(_tmp);
                    _item.setCreateAt(_tmpCreateAt);
                    final Long _tmp_1;
                    if (_stmt.isNull(_columnIndexOfUpdateAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfUpdateAt);
                    }
                    final Date _tmpUpdateAt;
                    _tmpUpdateAt = dateConverter.toDate(_tmp_1);
                    _item.setUpdateAt(_tmpUpdateAt);
                    final String _tmpMode;
                    if (_stmt.isNull(_columnIndexOfMode)) {
                        _tmpMode = null;
                    } else {
                        _tmpMode = _stmt.getText(_columnIndexOfMode);
                    }
                    _item.setMode(_tmpMode);
                    final String _tmpETC;
                    if (_stmt.isNull(_columnIndexOfETC)) {
                        _tmpETC = null;
                    } else {
                        _tmpETC = _stmt.getText(_columnIndexOfETC);
                    }
                    _item.setEtc(_tmpETC);
                    final String _tmp_2;
                    if (_stmt.isNull(_columnIndexOfImages)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfImages);
                    }
                    final ArrayList _tmpImages;
                    if (_tmp_2 == null) {
                        _tmpImages = null;
                    } else {
                        // The JSON text is parsed back into a list only when the column is
                        // present.
                        _tmpImages = bitmapConverter.jsonToList(_tmp_2);
                    }
                    _item.setImages(_tmpImages);
                    final String _tmpColor;
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _stmt.getText(_columnIndexOfColor);
                    }
                    _item.setColor(_tmpColor);
                    _result.add(_item);
                }
                // The list can be empty but is never null.
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    /**
     * Static helper holding the converter lookup, reached through the Companion field.
     */
    public static final class Companion {
        public Companion() {}

        // This DAO needs no type converters supplied from outside.
        public final List<?> getRequiredConverters() {
            // Kotlin's shared empty list is read-only, so callers cannot add entries to it.
            return CollectionsKt.emptyList();
        }
    }

}
