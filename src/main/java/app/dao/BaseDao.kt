package app.dao

/**
 * Common supertype of the DAOs, typed on the row class each one reads and writes. The writes a
 * table offers (insert, update, delete) are declared on its own DAO, beside its queries.
 */
interface BaseDao<T>
