package com.fenvevo.sys;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * All three methods take SQL text or fragments assembled by the caller.
 */
@Component
@Mapper
public interface SystemMapper {
	/**
	 * 动态查询数据库
	 * @param sqlStr
	 * @return
	 */
	List<Map<String, Object>> findList(@Param("sqlStr") String sqlStr);

	/**
	 * 执行sql文
	 * @param sqlStr
	 */
	void exec(@Param("sqlStr") String sqlStr);

	/**
	 * 建表，表注释作为参数传入
	 * @param tableName 已转义反引号的表名
	 * @param columns 字段定义，以逗号结尾
	 * @param comment 表注释
	 */
	void createTable(@Param("tableName") String tableName, @Param("columns") String columns, @Param("comment") String comment);
}
