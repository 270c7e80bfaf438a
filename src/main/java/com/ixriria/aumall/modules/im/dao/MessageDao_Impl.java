/*
 * Stores chat messages for the instant-messaging module in one SQLite table through Room, mapping
 * each MessageDbo to seventeen columns and back. The constructor builds one insertion adapter, one
 * deletion adapter and three reusable statements, all tied to the same RoomDatabase. Each write
 * method wraps its single statement in a transaction on that database. Reads bind their arguments
 * to a pooled RoomSQLiteQuery, walk the cursor by column name to rebuild MessageDbo objects, and
 * close the cursor and release the query in a finally block. Callers select a conversation by an
 * owning user id plus two participant ids, and page through it newest first.
 */
package com.ixriria.aumall.modules.im.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixriria.aumall.modules.im.bean.MessageDbo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MessageDao with blocking calls: each method runs its SQL on the calling thread and
 * returns only after SQLite finishes.
 */
public final class MessageDao_Impl implements MessageDao
{


	/**
	 * Shared by every adapter and statement below; each method that calls beginTransaction on it
	 * calls endTransaction in a finally block so the two always pair up.
	 */
	private final RoomDatabase __db;

	/**
	 * Writes a whole MessageDbo with the seventeen-placeholder statement defined in the
	 * constructor.
	 */
	private final EntityInsertionAdapter<MessageDbo> __insertionAdapterOfMessageDbo;

	/**
	 * Deletes by primary key only; the other fields of the MessageDbo passed in play no part in
	 * which row goes.
	 */
	private final EntityDeletionOrUpdateAdapter<MessageDbo> __deletionAdapterOfMessageDbo;

	/**
	 * Reusable compiled statement: acquire hands one out and release must follow, so the next
	 * caller can take the same statement instead of compiling a new one.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	private final SharedSQLiteStatement __preparedStmtOfDeleteByToUserId;

	private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

	/**
	 * Only stores the database and builds the adapter and statement objects; no SQL runs here.
	 */
	public MessageDao_Impl(RoomDatabase __db)
	{
		this.__db = __db;
		this.__insertionAdapterOfMessageDbo = new EntityInsertionAdapter<MessageDbo>(__db)
		{
			@Override
			public String createQuery()
			{
				// The column order here fixes the placeholder indices used in bind: user_id is 1,
				// message_id 15, message_status 16 and id 17. The id passes through nullif, so an
				// id of 0 is written as NULL and any other id is written as given. OR REPLACE
				// replaces a row that collides on a unique key instead of failing the insert.
				return "INSERT OR REPLACE INTO `MessageDbo` (`user_id`,`send_id`,`sender_name`,`sender_icon`,`receiver_id`,`receiver_name`,`receiver_icon`,`from_contacts_id`,`to_contacts_id`,`friend_member_type`,`message`,`send`,`message_type`,`date_time`,`message_id`,`message_status`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
			}

			// Each nullable String field binds NULL when absent, since bindString on Android's
			// SQLite statements rejects a null value; the indices must stay in step with the
			// column list above.
			@Override
			public void bind(SupportSQLiteStatement stmt, MessageDbo value)
			{
				if (value.getUser_id() == null)
				{
					stmt.bindNull(1);
				}
				else
				{
					stmt.bindString(1, value.getUser_id());
				}
				if (value.getSend_id() == null)
				{
					stmt.bindNull(2);
				}
				else
				{
					stmt.bindString(2, value.getSend_id());
				}
				if (value.getSender_name() == null)
				{
					stmt.bindNull(3);
				}
				else
				{
					stmt.bindString(3, value.getSender_name());
				}
				if (value.getSender_icon() == null)
				{
					stmt.bindNull(4);
				}
				else
				{
					stmt.bindString(4, value.getSender_icon());
				}
				if (value.getReceiver_id() == null)
				{
					stmt.bindNull(5);
				}
				else
				{
					stmt.bindString(5, value.getReceiver_id());
				}
				if (value.getReceiver_name() == null)
				{
					stmt.bindNull(6);
				}
				else
				{
					stmt.bindString(6, value.getReceiver_name());
				}
				if (value.getReceiver_icon() == null)
				{
					stmt.bindNull(7);
				}
				else
				{
					stmt.bindString(7, value.getReceiver_icon());
				}
				if (value.getFrom_contacts_id() == null)
				{
					stmt.bindNull(8);
				}
				else
				{
					stmt.bindString(8, value.getFrom_contacts_id());
				}
				if (value.getTo_contacts_id() == null)
				{
					stmt.bindNull(9);
				}
				else
				{
					stmt.bindString(9, value.getTo_contacts_id());
				}
				if (value.getFriend_member_type() == null)
				{
					stmt.bindNull(10);
				}
				else
				{
					stmt.bindString(10, value.getFriend_member_type());
				}
				if (value.getMessage() == null)
				{
					stmt.bindNull(11);
				}
				else
				{
					stmt.bindString(11, value.getMessage());
				}
				// SQLite has no boolean type, so send is stored as 1 for true and 0 for false;
				// both readers turn any nonzero value back into true.
				final int _tmp = value.getSend() ? 1 : 0;
				stmt.bindLong(12, _tmp);
				// message_type is a primitive int and is bound on every insert, so this path never
				// stores it as NULL.
				stmt.bindLong(13, value.getMessage_type());
				if (value.getDate_time() == null)
				{
					stmt.bindNull(14);
				}
				else
				{
					stmt.bindString(14, value.getDate_time());
				}
				if (value.getMessage_id() == null)
				{
					stmt.bindNull(15);
				}
				else
				{
					stmt.bindString(15, value.getMessage_id());
				}
				// message_status is a nullable Integer, so unlike message_type it may be stored as
				// NULL and comes back as null.
				if (value.getMessage_status() == null)
				{
					stmt.bindNull(16);
				}
				else
				{
					stmt.bindLong(16, value.getMessage_status());
				}
				// For example, a new message with id 0 reaches nullif(0, 0) and is stored with a
				// NULL id, while id 42 is stored as 42 and, if id is unique, replaces the existing
				// row with id 42.
				stmt.bindLong(17, value.getId());
			}
		};
		this.__deletionAdapterOfMessageDbo = new EntityDeletionOrUpdateAdapter<MessageDbo>(__db)
		{
			@Override
			public String createQuery()
			{
				// If no row has this id, the delete affects nothing and raises no error.
				return "DELETE FROM `MessageDbo` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, MessageDbo value)
			{
				stmt.bindLong(1, value.getId());
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db)
		{
			@Override
			public String createQuery()
			{
				final String _query = "DELETE FROM MessageDbo";
				return _query;
			}
		};
		this.__preparedStmtOfDeleteByToUserId = new SharedSQLiteStatement(__db)
		{
			@Override
			public String createQuery()
			{
				// Matches rows owned by one user in both directions between two participants:
				// send_id equal to argument 2 with receiver_id equal to argument 3, or send_id
				// equal to argument 4 with receiver_id equal to argument 5.
				final String _query = "DELETE FROM MessageDbo where user_id=? and ((send_id=? and receiver_id=?)  or (send_id=? and receiver_id=?))";
				return _query;
			}
		};
		this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db)
		{
			@Override
			public String createQuery()
			{
				// Argument 1 is the new status and argument 2 the message id, the reverse of
				// updateStatus's parameter order.
				final String _query = "UPDATE MessageDbo SET message_status = ? WHERE message_id =?";
				return _query;
			}
		};
	}

	/**
	 * Runs the insert in its own transaction, which nests inside the caller's transaction when one
	 * is already open.
	 */
	@Override
	public void insert(MessageDbo messagedbo)
	{
		// Room rejects blocking calls made from inside a suspending transaction; this check fails
		// fast in that case before any SQL runs.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try
		{
			__insertionAdapterOfMessageDbo.insert(messagedbo);
			// Without this mark, endTransaction rolls the write back, so an exception thrown by
			// the insert leaves the table unchanged.
			__db.setTransactionSuccessful();
		}
		finally
		{
			__db.endTransaction();
		}
	}

	@Override
	public void delete(MessageDbo messagedbo)
	{
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try
		{
			// handle binds the entity's id and runs the delete; the number of rows removed is not
			// returned to the caller.
			__deletionAdapterOfMessageDbo.handle(messagedbo);
			__db.setTransactionSuccessful();
		}
		finally
		{
			__db.endTransaction();
		}
	}


	@Override
	public void deleteAll()
	{
		__db.assertNotSuspendingTransaction();
		// acquire runs outside the try, so the release in finally only runs for a statement that
		// was actually obtained.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try
		{
			// Removes every row in the table, whatever its user_id.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally
		{
			__db.endTransaction();
			// Releasing after endTransaction frees the shared statement; if it stayed held, later
			// calls would each compile a fresh statement.
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}

	/**
	 * Deletes one user's stored conversation between two ids: to_member_id fills placeholders 2
	 * and 5 and isRead fills 3 and 4, so rows sent from to_member_id to isRead and rows sent from
	 * isRead to to_member_id both go. A null for any argument deletes nothing, because an equality
	 * test against NULL is never true in SQL.
	 */
	@Override
	public void deleteByToUserId(String userId, String to_member_id, String isRead)
	{
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByToUserId.acquire();
		int _argIndex = 1;
		if (userId == null)
		{
			_stmt.bindNull(_argIndex);
		}
		else
		{
			_stmt.bindString(_argIndex, userId);
		}
		_argIndex = 2;
		if (to_member_id == null)
		{
			_stmt.bindNull(_argIndex);
		}
		else
		{
			_stmt.bindString(_argIndex, to_member_id);
		}
		_argIndex = 3;
		if (isRead == null)
		{
			_stmt.bindNull(_argIndex);
		}
		else
		{
			_stmt.bindString(_argIndex, isRead);
		}
		_argIndex = 4;
		if (isRead == null)
		{
			_stmt.bindNull(_argIndex);
		}
		else
		{
			_stmt.bindString(_argIndex, isRead);
		}
		_argIndex = 5;
		if (to_member_id == null)
		{
			_stmt.bindNull(_argIndex);
		}
		else
		{
			_stmt.bindString(_argIndex, to_member_id);
		}
		__db.beginTransaction();
		try
		{
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		}
		finally
		{
			__db.endTransaction();
			__preparedStmtOfDeleteByToUserId.release(_stmt);
		}
	}

	/**
	 * Returns how many rows executeUpdateDelete changed: 1 when one stored row has that
	 * message_id, 0 when none does, and more if the id repeats.
	 */
	@Override
	public int updateStatus(String messageId, int messsageStatus)
	{
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, messsageStatus);
		_argIndex = 2;
		// A null messageId binds NULL, and message_id = NULL is never true, so the call then
		// returns 0.
		if (messageId == null)
		{
			_stmt.bindNull(_argIndex);
		}
		else
		{
			_stmt.bindString(_argIndex, messageId);
		}
		__db.beginTransaction();
		try
		{
			final int _result = _stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
			// The count is returned from inside the try, so finally still commits, ends the
			// transaction and releases the statement before the caller receives it.
			return _result;
		}
		finally
		{
			__db.endTransaction();
			__preparedStmtOfUpdateStatus.release(_stmt);
		}
	}

	/**
	 * Returns the first row with the given message_id, or null when none exists; further rows
	 * sharing that message_id are ignored.
	 */
	@Override
	public MessageDbo selectMessageDboWithMessageId(String messageId)
	{
		final String _sql = "select * from messagedbo where message_id=?";
		// Takes a pooled query with room for one argument; it must be released, which the finally
		// block does after closing the cursor.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (messageId == null)
		{
			_statement.bindNull(_argIndex);
		}
		else
		{
			_statement.bindString(_argIndex, messageId);
		}
		__db.assertNotSuspendingTransaction();
		// false means the cursor is not copied into memory first, and null means no cancellation
		// signal, so all reading must finish before the cursor is closed below.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try
		{
			// Columns are found by name rather than position, so select * works whatever the
			// table's column order; a missing column throws IllegalArgumentException here.
			final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
			final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
			final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
			final int _cursorIndexOfSenderIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_icon");
			final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
			final int _cursorIndexOfReceiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_name");
			final int _cursorIndexOfReceiverIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_icon");
			final int _cursorIndexOfFromContactsId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_contacts_id");
			final int _cursorIndexOfToContactsId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_contacts_id");
			final int _cursorIndexOfFriendMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_member_type");
			final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
			final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "send");
			final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
			final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
			final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
			final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "message_status");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final MessageDbo _result;
			// moveToFirst returns false on an empty result, which leads to the null return below.
			if (_cursor.moveToFirst())
			{
				final String _tmpUser_id;
				if (_cursor.isNull(_cursorIndexOfUserId))
				{
					_tmpUser_id = null;
				}
				else
				{
					_tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
				}
				final String _tmpSend_id;
				if (_cursor.isNull(_cursorIndexOfSendId))
				{
					_tmpSend_id = null;
				}
				else
				{
					_tmpSend_id = _cursor.getString(_cursorIndexOfSendId);
				}
				final String _tmpSender_name;
				if (_cursor.isNull(_cursorIndexOfSenderName))
				{
					_tmpSender_name = null;
				}
				else
				{
					_tmpSender_name = _cursor.getString(_cursorIndexOfSenderName);
				}
				final String _tmpSender_icon;
				if (_cursor.isNull(_cursorIndexOfSenderIcon))
				{
					_tmpSender_icon = null;
				}
				else
				{
					_tmpSender_icon = _cursor.getString(_cursorIndexOfSenderIcon);
				}
				final String _tmpReceiver_id;
				if (_cursor.isNull(_cursorIndexOfReceiverId))
				{
					_tmpReceiver_id = null;
				}
				else
				{
					_tmpReceiver_id = _cursor.getString(_cursorIndexOfReceiverId);
				}
				final String _tmpReceiver_name;
				if (_cursor.isNull(_cursorIndexOfReceiverName))
				{
					_tmpReceiver_name = null;
				}
				else
				{
					_tmpReceiver_name = _cursor.getString(_cursorIndexOfReceiverName);
				}
				final String _tmpReceiver_icon;
				if (_cursor.isNull(_cursorIndexOfReceiverIcon))
				{
					_tmpReceiver_icon = null;
				}
				else
				{
					_tmpReceiver_icon = _cursor.getString(_cursorIndexOfReceiverIcon);
				}
				final String _tmpFrom_contacts_id;
				if (_cursor.isNull(_cursorIndexOfFromContactsId))
				{
					_tmpFrom_contacts_id = null;
				}
				else
				{
					_tmpFrom_contacts_id = _cursor.getString(_cursorIndexOfFromContactsId);
				}
				final String _tmpTo_contacts_id;
				if (_cursor.isNull(_cursorIndexOfToContactsId))
				{
					_tmpTo_contacts_id = null;
				}
				else
				{
					_tmpTo_contacts_id = _cursor.getString(_cursorIndexOfToContactsId);
				}
				final String _tmpFriend_member_type;
				if (_cursor.isNull(_cursorIndexOfFriendMemberType))
				{
					_tmpFriend_member_type = null;
				}
				else
				{
					_tmpFriend_member_type = _cursor.getString(_cursorIndexOfFriendMemberType);
				}
				final String _tmpMessage;
				if (_cursor.isNull(_cursorIndexOfMessage))
				{
					_tmpMessage = null;
				}
				else
				{
					_tmpMessage = _cursor.getString(_cursorIndexOfMessage);
				}
				final boolean _tmpSend;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfSend);
				_tmpSend = _tmp != 0;
				final int _tmpMessage_type;
				_tmpMessage_type = _cursor.getInt(_cursorIndexOfMsgType);
				final String _tmpDate_time;
				if (_cursor.isNull(_cursorIndexOfDatetime))
				{
					_tmpDate_time = null;
				}
				else
				{
					_tmpDate_time = _cursor.getString(_cursorIndexOfDatetime);
				}
				final String _tmpMessage_id;
				if (_cursor.isNull(_cursorIndexOfMessageId))
				{
					_tmpMessage_id = null;
				}
				else
				{
					_tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
				}
				final Integer _tmpMessage_status;
				if (_cursor.isNull(_cursorIndexOfMessageStatus))
				{
					_tmpMessage_status = null;
				}
				else
				{
					_tmpMessage_status = _cursor.getInt(_cursorIndexOfMessageStatus);
				}
				// The constructor takes every column except id, so id is set afterwards; without
				// setId the returned object would not carry the row's id.
				_result = new MessageDbo(_tmpUser_id, _tmpSend_id, _tmpSender_name, _tmpSender_icon, _tmpReceiver_id, _tmpReceiver_name, _tmpReceiver_icon, _tmpFrom_contacts_id, _tmpTo_contacts_id, _tmpFriend_member_type, _tmpMessage, _tmpSend, _tmpMessage_type, _tmpDate_time, _tmpMessage_id, _tmpMessage_status);
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_result.setId(_tmpId);
			}
			else
			{
				_result = null;
			}
			return _result;
		}
		finally
		{
			// Runs even when building the MessageDbo throws, so the cursor is closed and the
			// pooled query goes back for reuse on every path.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns one page of a user's stored messages between two ids, ordered by date_time
	 * descending. paginate counts from 1: with paginate 3 and perPage 20 the offset is (3-1)*20 =
	 * 40, so rows 41 to 60 of that ordering come back.
	 */
	@Override
	public List<MessageDbo> getMessageBySenderId(String userId, String loginUserId, String friendUserInfoId, int paginate, int perPage)
	{
		// Keeps rows for user_id whose send_id equals loginUserId or whose receiver_id equals
		// friendUserInfoId. In SQLite's "LIMIT a, b" form, a is the offset and b the row count.
		// date_time is written with bindString, so ordering follows the stored text values.
		final String _sql = "SELECT * FROM MessageDbo WHERE user_id = ? AND (send_id = ? OR receiver_id = ?) ORDER BY date_time DESC " +
				"LIMIT (?-1)*?,?";
		// Six arguments: the three ids, then paginate and perPage for the offset, then perPage
		// again for the row count.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
		int _argIndex = 1;
		if (userId == null)
		{
			_statement.bindNull(_argIndex);
		}
		else
		{
			_statement.bindString(_argIndex, userId);
		}
		_argIndex = 2;
		if (loginUserId == null)
		{
			_statement.bindNull(_argIndex);
		}
		else
		{
			_statement.bindString(_argIndex, loginUserId);
		}
		_argIndex = 3;
		if (friendUserInfoId == null)
		{
			_statement.bindNull(_argIndex);
		}
		else
		{
			_statement.bindString(_argIndex, friendUserInfoId);
		}
		_argIndex = 4;
		// paginate 1 gives an offset of (1-1)*perPage = 0, the first page.
		_statement.bindLong(_argIndex, paginate);
		_argIndex = 5;
		_statement.bindLong(_argIndex, perPage);
		_argIndex = 6;
		_statement.bindLong(_argIndex, perPage);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try
		{
			final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
			final int _cursorIndexOfSendId = CursorUtil.getColumnIndexOrThrow(_cursor, "send_id");
			final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
			final int _cursorIndexOfSenderIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_icon");
			final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
			final int _cursorIndexOfReceiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_name");
			final int _cursorIndexOfReceiverIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_icon");
			final int _cursorIndexOfFromContactsId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_contacts_id");
			final int _cursorIndexOfToContactsId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_contacts_id");
			final int _cursorIndexOfFriendMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_member_type");
			final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
			final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "send");
			final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
			final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
			final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
			final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "message_status");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			// Presized from the cursor's row count; an empty page yields an empty list, never
			// null.
			final List<MessageDbo> _result = new ArrayList<MessageDbo>(_cursor.getCount());
			// The cursor starts before the first row, so each pass builds one MessageDbo and the
			// list keeps the query's date_time order.
			while (_cursor.moveToNext())
			{
				final MessageDbo _item;
				final String _tmpUser_id;
				if (_cursor.isNull(_cursorIndexOfUserId))
				{
					_tmpUser_id = null;
				}
				else
				{
					_tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
				}
				final String _tmpSend_id;
				if (_cursor.isNull(_cursorIndexOfSendId))
				{
					_tmpSend_id = null;
				}
				else
				{
					_tmpSend_id = _cursor.getString(_cursorIndexOfSendId);
				}
				final String _tmpSender_name;
				if (_cursor.isNull(_cursorIndexOfSenderName))
				{
					_tmpSender_name = null;
				}
				else
				{
					_tmpSender_name = _cursor.getString(_cursorIndexOfSenderName);
				}
				final String _tmpSender_icon;
				if (_cursor.isNull(_cursorIndexOfSenderIcon))
				{
					_tmpSender_icon = null;
				}
				else
				{
					_tmpSender_icon = _cursor.getString(_cursorIndexOfSenderIcon);
				}
				final String _tmpReceiver_id;
				if (_cursor.isNull(_cursorIndexOfReceiverId))
				{
					_tmpReceiver_id = null;
				}
				else
				{
					_tmpReceiver_id = _cursor.getString(_cursorIndexOfReceiverId);
				}
				final String _tmpReceiver_name;
				if (_cursor.isNull(_cursorIndexOfReceiverName))
				{
					_tmpReceiver_name = null;
				}
				else
				{
					_tmpReceiver_name = _cursor.getString(_cursorIndexOfReceiverName);
				}
				final String _tmpReceiver_icon;
				if (_cursor.isNull(_cursorIndexOfReceiverIcon))
				{
					_tmpReceiver_icon = null;
				}
				else
				{
					_tmpReceiver_icon = _cursor.getString(_cursorIndexOfReceiverIcon);
				}
				final String _tmpFrom_contacts_id;
				if (_cursor.isNull(_cursorIndexOfFromContactsId))
				{
					_tmpFrom_contacts_id = null;
				}
				else
				{
					_tmpFrom_contacts_id = _cursor.getString(_cursorIndexOfFromContactsId);
				}
				final String _tmpTo_contacts_id;
				if (_cursor.isNull(_cursorIndexOfToContactsId))
				{
					_tmpTo_contacts_id = null;
				}
				else
				{
					_tmpTo_contacts_id = _cursor.getString(_cursorIndexOfToContactsId);
				}
				final String _tmpFriend_member_type;
				if (_cursor.isNull(_cursorIndexOfFriendMemberType))
				{
					_tmpFriend_member_type = null;
				}
				else
				{
					_tmpFriend_member_type = _cursor.getString(_cursorIndexOfFriendMemberType);
				}
				final String _tmpMessage;
				if (_cursor.isNull(_cursorIndexOfMessage))
				{
					_tmpMessage = null;
				}
				else
				{
					_tmpMessage = _cursor.getString(_cursorIndexOfMessage);
				}
				final boolean _tmpSend;
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfSend);
				_tmpSend = _tmp != 0;
				final int _tmpMessage_type;
				_tmpMessage_type = _cursor.getInt(_cursorIndexOfMsgType);
				final String _tmpDate_time;
				if (_cursor.isNull(_cursorIndexOfDatetime))
				{
					_tmpDate_time = null;
				}
				else
				{
					_tmpDate_time = _cursor.getString(_cursorIndexOfDatetime);
				}
				final String _tmpMessage_id;
				if (_cursor.isNull(_cursorIndexOfMessageId))
				{
					_tmpMessage_id = null;
				}
				else
				{
					_tmpMessage_id = _cursor.getString(_cursorIndexOfMessageId);
				}
				final Integer _tmpMessage_status;
				if (_cursor.isNull(_cursorIndexOfMessageStatus))
				{
					_tmpMessage_status = null;
				}
				else
				{
					_tmpMessage_status = _cursor.getInt(_cursorIndexOfMessageStatus);
				}
				_item = new MessageDbo(_tmpUser_id, _tmpSend_id, _tmpSender_name, _tmpSender_icon, _tmpReceiver_id, _tmpReceiver_name, _tmpReceiver_icon, _tmpFrom_contacts_id, _tmpTo_contacts_id, _tmpFriend_member_type, _tmpMessage, _tmpSend, _tmpMessage_type, _tmpDate_time, _tmpMessage_id, _tmpMessage_status);
				// As in the single-row read, id is applied after construction because the
				// constructor does not take it.
				final long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				_item.setId(_tmpId);
				_result.add(_item);
			}
			return _result;
		}
		finally
		{
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns an empty list: the columns here map only to String, int, Integer, long and boolean,
	 * so this DAO declares no custom type converters.
	 */
	public static List<Class<?>> getRequiredConverters()
	{
		return Collections.emptyList();
	}
}
