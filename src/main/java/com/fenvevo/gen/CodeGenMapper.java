/*
 * Column lookups for the generator: each default method forwards its argument to the named query
 * whose id is this interface's name plus the method name.
 */
package com.fenvevo.gen;

import com.fenvevo.base.AbstractMapper;

import java.util.List;

public interface CodeGenMapper extends AbstractMapper<Column> {
	default List<Column> findList(Column column) {
		return selectList("com.fenvevo.gen.CodeGenMapper.findList", column);
	}
	default List<Column> schemaList() {
		return selectList("com.fenvevo.gen.CodeGenMapper.schemaList");
	}
	default List<Column> tableList(Column column) {
		return selectList("com.fenvevo.gen.CodeGenMapper.tableList", column);
	}
}
