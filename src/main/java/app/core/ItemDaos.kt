/*
 * Each accessor returns a new DAO object on every call, all wrapping this same database;
 * positionDao hides its PositionDaoImpl behind the PositionDao type.
 */
package app.core

import dralalio.launcher.savesystem.Database

// The launcher item tables' DAOs, as DispatchHolder reaches them on the app database.
fun Database.appDao() = ItemTableDao(this)
fun Database.shortcutDao() = ItemTableDao(this)
fun Database.widgetDao() = ItemTableDao(this)
fun Database.itemStateDao() = ItemTableDao(this)
fun Database.itemDao() = ItemTableDao(this)
fun Database.positionDao(): PositionDao = PositionDaoImpl(this)
