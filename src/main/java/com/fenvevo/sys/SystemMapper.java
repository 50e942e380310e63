package com.fenvevo.sys;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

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
}
