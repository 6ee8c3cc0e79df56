// 合同模板：fill 填回应用保存的字段，send 检查并把字段交给应用
function fill(t) {
	t = t.replace(/^\{|\}$/g, '');
	if (!t) return;
	var ps = t.split(',');
	for (var i = 0; i < ps.length; i++) {
		var kv = ps[i].split(':'), e = document.getElementsByName(kv[0].replace(/'/g, ''))[0];
		if (e) e.value = (kv[1] || '').replace(/'/g, '');
	}
	document.getElementById('save').style.display = '';
}
function send() {
	var es = document.getElementsByTagName('input'), a = [];
	for (var i = 0; i < es.length; i++) {
		var v = es[i].value.replace(/[',:\/]/g, function (c) { return {"'": '’', ',': '，', ':': '：', '/': '／'}[c]; });
		if (!v) { alert('请填写' + es[i].title); return; }
		a.push("'" + es[i].name + "':'" + v + "'");
	}
	location.href = location.pathname.split('/').pop() + '/fill/' + encodeURIComponent(a.join(','));
}
