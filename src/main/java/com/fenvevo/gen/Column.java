/*
 * JPA entity describing one table column with its table context and field, getter and setter
 * strings; equals ignores the inherited id, parentId and createTime.
 */
package com.fenvevo.gen;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 表字段信息，由CodeGenMapper从information_schema查询
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
public class Column extends AbstractEntity<Column> {
	String tableSchema;
	String tableName;
	String tableComment;
	/** 表名前缀 */
	String tableClassify;
	String columnName;
	String columnComment;
	/** PRI: 主键 */
	String columnKey;
	String dataType;
	/** 驼峰字段名 */
	String field;
	String capField;
	String getter;
	String setter;
}
