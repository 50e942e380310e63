/*
 * Persistent record of one code-generation request: the target project, module, schema and table,
 * plus derived names and flags that the controller fills in before the generators run. Fields
 * marked @Transient, such as the column lists, page style and per-platform options, exist only for
 * that request and are not stored.
 */
package com.fenvevo.gen;

import com.fenvevo.base.AbstractEntity;
import com.fenvevo.gen.android.Android;
import com.fenvevo.gen.express.Express;
import com.fenvevo.gen.vue.Vue;
import com.fenvevo.gen.vux.Vux;
import com.fenvevo.gen.wechat.Wechat;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Transient;

import lombok.Data;

@Data
@Entity
public class CodeGen extends AbstractEntity<CodeGen> {
	
	String root;
	String projectName;
	String moduleName;
	
	String schema;
	String tableName;
	
	@Transient
	List<Column> columns;
	@Transient
	List<Column> columnsWithoutId;
	@Transient
	Column primaryKey;
	
	String className;
	String projectPath;
	String packageName;
	String requestUri;
	String entityVar;
	boolean hasUserIdColumn = false;
	boolean hasStateColumn = false;

	@Transient
	Option option;
	
	@Transient
	Vue vue;
	@Transient
	Vux vux;
	@Transient
	Wechat wechat;
	@Transient
	Express express;
	@Transient
	public Android android;
	
	public boolean styleUpdate;
	@Transient
	PageStyle pageStyle;
	String css;
	
	String sql;
}
