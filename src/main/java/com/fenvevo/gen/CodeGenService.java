/*
 * Reads table metadata through the mapper and turns each database column into the naming and type
 * data the generators use.
 */
package com.fenvevo.gen;

import cn.hutool.core.util.StrUtil;

import com.fenvevo.base.AbstractService;
import com.fenvevo.base.util.StringUtils;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class CodeGenService extends AbstractService<CodeGenMapper, CodeGen> {
	
	List<Column> schemaList() {
		return dao.schemaList();
	}

	List<Column> tableList(Column column) {
		return dao.tableList(column);
	}

	/**
	 * Queries the columns of codeGen's schema and table, rewrites each data type to a Java type
	 * name, derives field and accessor names, and records the primary key on codeGen as a side
	 * effect.
	 */
	public List<Column> fetchColumns(CodeGen codeGen) {
		Column column = new Column();
		column.setTableSchema(codeGen.getSchema());
		column.setTableName(codeGen.getTableName());

		List<Column> list = this.dao.findList(column);
		list.forEach(x -> {
			System.out.println(x);
			// map database column types to Java types
			switch (x.getDataType()) {
				case "bigint": {
					x.setDataType("Long");
					break;
				}
				case "tinyint":
				case "number":
				case "int": {
					x.setDataType("Integer");
					break;
				}
				case "datetime":
				case "timestamp":
				case "date": {
					x.setDataType("Date");
					break;
				}
				case "double":
				case "decimal": {
					x.setDataType("Double");
					break;
				}
				case "varchar":
				case "longblob":
				case "text":
				case "char": {
					x.setDataType("String");
					break;
				}
				// Unlisted database types pass through with their original name.
				default:
					break;
			}
			String capCamel = StringUtils.toCapitalizeCamelCase(x.getColumnName());
			// With hutool, "create_time" becomes "createTime"; the getter and setter prefix the
			// capitalized form.
			x.setField(StrUtil.toCamelCase(x.getColumnName()));
			x.setCapField(capCamel);
			x.setGetter("get" + capCamel);
			x.setSetter("set" + capCamel);

			// If several columns are marked PRI, the last one wins; if none are, primaryKey keeps
			// whatever it held before.
			if ("PRI".equalsIgnoreCase(x.getColumnKey())) {
				codeGen.setPrimaryKey(x);
			}
		});
		return list;
	}
}
