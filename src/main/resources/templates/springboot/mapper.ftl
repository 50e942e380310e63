<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">
<mapper namespace="${packageName}.${className}Mapper">

    <select id="findList" resultType="${packageName}.${className}">
        SELECT * FROM `${tableName}`
        <where>
<#list columns as c>
            <if test="${c.field} != null">AND `${c.columnName}` = ${r"#{"}${c.field}}</if>
</#list>
        </where>
    </select>

</mapper>
