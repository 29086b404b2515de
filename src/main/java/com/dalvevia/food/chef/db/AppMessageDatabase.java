package com.dalvevia.food.chef.db;

import data.MessageDao;

import i1.u_2;

public abstract class AppMessageDatabase extends u_2 {
    /**
     * Implemented by AppMessageDatabase_Impl, which creates one MessageDao on first use and reuses
     * it.
     */
    public abstract MessageDao getMessageDao();
}
