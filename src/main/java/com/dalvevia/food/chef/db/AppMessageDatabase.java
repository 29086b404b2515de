/*
 * Declares a Room database whose single accessor supplies the message DAO.
 */
package com.dalvevia.food.chef.db;

import androidx.room.RoomDatabase;

import data.MessageDao;

public abstract class AppMessageDatabase extends RoomDatabase {
    public abstract MessageDao getMessageDao();
}
