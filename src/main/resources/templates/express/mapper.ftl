<#assign comment = ((columns[0].tableComment)!"")?has_content?then(columns[0].tableComment, className)>
// ${comment}
const { query } = require('../db')

const TABLE = '`${tableName}`'
// 属性 -> 列
const COLUMNS = {
<#list columns as c>
  ${c.field}: '${c.columnName}'<#sep>,</#sep>
</#list>
}
const KEY = '${(primaryKey.field)!"id"}'

// 只拼列名，值都走 ? 参数
function where (params) {
  const keys = Object.keys(COLUMNS).filter(k => params[k] !== undefined && params[k] !== '')
  return {
    sql: keys.length ? ' WHERE ' + keys.map(k => '`' + COLUMNS[k] + '` = ?').join(' AND ') : '',
    values: keys.map(k => params[k])
  }
}

// pageNum 从 0 开始，与 Java 服务一致
async function pageList (params = {}) {
  const pageNum = parseInt(params.pageNum) || 0
  const pageSize = parseInt(params.pageSize) || 10
  const w = where(params)
  const list = await query('SELECT * FROM ' + TABLE + w.sql + ' LIMIT ?, ?', w.values.concat([pageNum * pageSize, pageSize]))
  const count = await query('SELECT COUNT(*) AS total FROM ' + TABLE + w.sql, w.values)
  return { list, total: count[0].total, pageNum, pageSize }
}

async function findList (params = {}) {
  const w = where(params)
  return query('SELECT * FROM ' + TABLE + w.sql, w.values)
}

// 有主键则更新，否则新增
async function save (entity = {}) {
  const keys = Object.keys(COLUMNS).filter(k => k !== KEY && entity[k] !== undefined)
  const values = keys.map(k => entity[k])
  if (entity[KEY]) {
    if (!keys.length) return
    const sets = keys.map(k => '`' + COLUMNS[k] + '` = ?').join(', ')
    return query('UPDATE ' + TABLE + ' SET ' + sets + ' WHERE `' + COLUMNS[KEY] + '` = ?', values.concat([entity[KEY]]))
  }
  const cols = keys.map(k => '`' + COLUMNS[k] + '`').join(', ')
  return query('INSERT INTO ' + TABLE + ' (' + cols + ') VALUES (' + keys.map(() => '?').join(', ') + ')', values)
}

async function remove (entity = {}) {
  if (!entity[KEY]) return
  return query('DELETE FROM ' + TABLE + ' WHERE `' + COLUMNS[KEY] + '` = ?', [entity[KEY]])
}

module.exports = { pageList, findList, save, delete: remove }
