// Admin panel: calls the /api routes with the admin token and shows the answers.
function call(method, path, body) {
  var init = {method: method, headers: {'X-Admin-Token': TOKEN}};
  if (body instanceof FormData) {
    init.body = body;
  } else if (body) {
    init.headers['Content-Type'] = 'application/json';
    init.body = JSON.stringify(body);
  }
  return fetch(path, init).then(function (r) { return r.json(); });
}

function show(id, value) {
  document.getElementById(id).textContent = typeof value === 'string' ? value : JSON.stringify(value, null, 2);
}

function post(path, body) {
  call('POST', path, body).then(function (res) { show('result', res); loadStatus(); }, function (e) { show('result', String(e)); });
  return false;
}

function loadStatus() {
  call('GET', '/api/status').then(function (res) { show('status', res.data || res); });
}

function loadLogs() {
  call('GET', '/api/logs').then(function (res) {
    var d = res.data || {};
    show('logs', (d.admin || []).join('\n') + '\n\n' + (d.logcat || []).join('\n'));
  });
}

function refreshToken() {
  call('POST', '/api/token/refresh').then(function (res) {
    show('result', res);
    if (res.data && res.data.token) {
      TOKEN = res.data.token;
      history.replaceState(null, '', '/admin?token=' + encodeURIComponent(TOKEN));
    }
  });
}

function upload(form) {
  var data = new FormData();
  data.append('file', form.file.files[0]);
  return post('/upload', data);
}

loadStatus();
loadLogs();
