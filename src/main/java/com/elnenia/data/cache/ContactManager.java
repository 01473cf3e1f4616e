package com.elnenia.data.cache;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.AddContactProtocol;
import com.elnenia.base.protocol.ContactListProtocol;
import com.elnenia.data.model.ContactInfo;
import com.elnenia.data.model.PagedList;
import com.elnenia.db.controller.BaseDataController;
import com.elnenia.db.controller.FavoriteController;
import com.elnenia.db.controller.HistoryController;

import java.util.ArrayList;

/**
 * 知码通讯录: 保存的空间联系人. Contact type 1 is kept in the toContact table and listed by
 * getAllContacts; contact type 2 (cards, i.e. persons) in toPersonContact, listed by
 * getFilteredContacts.
 */
public final class ContactManager extends BaseStore {

	private static ContactManager instance = null;

	private FavoriteController contactTable;
	private HistoryController personTable;

	private PagedList<ContactInfo> allContacts;
	private PagedList<ContactInfo> filteredContacts;

	@SuppressWarnings("unchecked")
	private ContactManager(Context context) {
		super();
		contactTable = new FavoriteController(this.context);
		personTable = new HistoryController(this.context);
		allContacts = new PagedList<ContactInfo>((ArrayList<ContactInfo>) contactTable.queryAllAsc(), contactTable);
		filteredContacts = new PagedList<ContactInfo>((ArrayList<ContactInfo>) personTable.queryAllAsc(), personTable);
	}

	public static ContactManager getInstance(Context context) {
		if (instance == null)
			instance = new ContactManager(context);
		return instance;
	}

	public final PagedList<ContactInfo> getAllContacts() {
		return allContacts;
	}

	public final PagedList<ContactInfo> getFilteredContacts() {
		return filteredContacts;
	}

	private PagedList<ContactInfo> listOf(int contactType) {
		return contactType == 2 ? filteredContacts : allContacts;
	}

	private BaseDataController<?> tableOf(int contactType) {
		return contactType == 2 ? personTable : contactTable;
	}

	/**
	 * 从服务器同步一类联系人. The list of that type is replaced by the reply; the callback stores it.
	 */
	public final void register(int contactType, ApiConfig callback) {
		new ContactListProtocol(context, true, listOf(contactType), callback).loadContacts(contactType);
	}

	/**
	 * 保存联系人到服务器 (state 47). A card is a person contact (type 2), any other space type 1.
	 * The server's reply adds it locally through addContact(ContactInfo).
	 */
	public final void saveContact(ContactInfo contact, boolean isCard, ApiConfig callback) {
		contact.setContactType(isCard ? 2 : 1);
		new AddContactProtocol(context, callback).addContact(contact);
	}

	/**
	 * 服务器保存成功后, 加入本地通讯录.
	 */
	@SuppressWarnings("unchecked")
	public final void addContact(ContactInfo contact) {
		listOf(contact.getContactType()).upsert(contact);
		ArrayList<ContactInfo> rows = new ArrayList<ContactInfo>();
		rows.add(contact);
		((BaseDataController<ContactInfo>) tableOf(contact.getContactType())).updateAll(rows);
	}

	/**
	 * Stores contacts the server sent, each in the table of its type.
	 */
	@SuppressWarnings("unchecked")
	public final void storeContacts(ArrayList<ContactInfo> contacts) {
		ArrayList<ContactInfo> all = new ArrayList<ContactInfo>();
		ArrayList<ContactInfo> persons = new ArrayList<ContactInfo>();
		for (ContactInfo contact : contacts) {
			(contact.getContactType() == 2 ? persons : all).add(contact);
		}
		if (!all.isEmpty())
			((BaseDataController<ContactInfo>) contactTable).updateAll(all);
		if (!persons.isEmpty())
			((BaseDataController<ContactInfo>) personTable).updateAll(persons);
	}

	/**
	 * 刷新一个联系人: the local copy is dropped from the list and its table, and the list it was in
	 * is loaded again from the server.
	 */
	public final void updateContact(long contactId, boolean filtered, ApiConfig callback) {
		int contactType = filtered ? 2 : 1;
		// removeById deletes the row through the list's table as well
		listOf(contactType).removeById(contactId);
		register(contactType, callback);
	}

	/**
	 * 清空本地通讯录
	 */
	public final void clear() {
		allContacts.clear();
		filteredContacts.clear();
		contactTable.clearAll();
		personTable.clearAll();
	}
}
