"""Builds the database asset that Room copies on first open: runs the SQL text (schema and rows)
into a fresh SQLite file and sets user_version to the schema version Room expects.
Usage: make-db.py <aurora_init.sql> <out .db>"""
import os, sqlite3, sys

sql, out = sys.argv[1:3]
os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.executescript(open(sql, encoding="utf-8").read())
db.execute("PRAGMA user_version = 1")
db.commit()
db.close()
